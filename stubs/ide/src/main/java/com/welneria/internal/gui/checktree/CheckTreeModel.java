// Stand-in for the desktop tool's CheckTreeModel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.checktree;

public class CheckTreeModel extends javax.swing.tree.DefaultTreeModel {
    public CheckTreeModel(javax.swing.tree.DefaultMutableTreeNode p0, com.welneria.internal.gui.TabbedPanel p1) { super(new javax.swing.tree.DefaultMutableTreeNode());}
    private javax.swing.JTree _getTree;
    public javax.swing.JTree getTree() { if (_getTree == null) _getTree = new javax.swing.JTree(); return _getTree; }
    public CheckTreeModel() { super(new javax.swing.tree.DefaultMutableTreeNode()); }
}
