// Stand-in for the desktop tool's DistributionTreePanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.files;

public class DistributionTreePanel extends javax.swing.JPanel {
    public long getModificationTime() { return 0L; }
    private final javax.swing.tree.DefaultTreeModel treeModel = new javax.swing.tree.DefaultTreeModel(new com.install4j.gui.views.tree.FolderNode(""));
    public javax.swing.tree.DefaultTreeModel getTreeModel() { return treeModel; }
}
