// Stand-in for the desktop tool's DistributionTreePanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.files;

public class DistributionTreePanel extends javax.swing.JPanel {
    public long getModificationTime() { return 0L; }
    public javax.swing.tree.DefaultTreeModel getTreeModel() { return null; }
}
