// Stand-in for the desktop tool's CheckTreeModel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.checktree;

public class CheckTreeModel extends javax.swing.tree.DefaultTreeModel {
    public CheckTreeModel(javax.swing.tree.DefaultMutableTreeNode root, com.welneria.internal.gui.TabbedPanel panel) { super(root); }
    private javax.swing.JTree _tree = new javax.swing.JTree();
    public javax.swing.JTree getTree() { return _tree; }
    public void setTree(com.welneria.internal.gui.checktree.CheckTree tree) { _tree = (javax.swing.JTree) tree; }
}
