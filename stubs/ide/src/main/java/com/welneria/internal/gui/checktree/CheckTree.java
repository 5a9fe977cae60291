// Stand-in for the desktop tool's CheckTree (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.checktree;

public class CheckTree extends javax.swing.JTree {
    public CheckTree(com.welneria.internal.gui.checktree.CheckTreeModel p0) { super((javax.swing.tree.TreeModel) p0);}
    public CheckTree(javax.swing.tree.TreeModel model) { super(model); }
    public CheckTree() {}
}
