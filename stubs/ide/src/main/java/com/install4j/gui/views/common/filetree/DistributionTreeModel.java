// Stand-in for the desktop tool's DistributionTreeModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.filetree;

public class DistributionTreeModel extends javax.swing.tree.DefaultTreeModel {
    public DistributionTreeModel(com.install4j.gui.ownerView p0, java.lang.Object p1, boolean p2, boolean p3) { super(new javax.swing.tree.DefaultMutableTreeNode());}
    public void initialize(com.install4j.config.files.ComponentFileSet p0, com.install4j.gui.views.tree.FolderNode p1, boolean p2, java.lang.Object p3, boolean p4) {}
    public void setSelectedNodes(java.util.List<?> p0) {}
    public void setTree(com.welneria.internal.gui.tree.ExtendedTree p0) {}
    public void storeSelection(com.install4j.config.files.ComponentFileSet p0) {}
    public void updateNodes(com.install4j.gui.views.common.filetree.DistributionNode p0) {}
    public DistributionTreeModel() { super(new javax.swing.tree.DefaultMutableTreeNode()); }
}
