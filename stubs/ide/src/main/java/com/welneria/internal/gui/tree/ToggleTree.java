// Stand-in for the desktop tool's ToggleTree (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public class ToggleTree extends javax.swing.JTree {
    public com.welneria.internal.gui.tree.ToggleTreeNode findNode(com.welneria.internal.gui.tree.ToggleTreeNode p0) { return new com.welneria.internal.gui.tree.ToggleTreeNode(); }
}
