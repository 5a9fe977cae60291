// Stand-in for the desktop tool's ToggleTree (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public class ToggleTree extends javax.swing.JTree {
    /** The node of this tree's model that is the given node or equals it. */
    public com.welneria.internal.gui.tree.ToggleTreeNode findNode(com.welneria.internal.gui.tree.ToggleTreeNode node) {
        Object root = getModel().getRoot();
        if (root instanceof javax.swing.tree.DefaultMutableTreeNode) {
            java.util.Enumeration<javax.swing.tree.TreeNode> e = ((javax.swing.tree.DefaultMutableTreeNode) root).depthFirstEnumeration();
            while (e.hasMoreElements()) { Object n = e.nextElement(); if (n.equals(node)) return (com.welneria.internal.gui.tree.ToggleTreeNode) n; }
        }
        return node;
    }
    public ToggleTree(javax.swing.tree.TreeModel model) { super(model); }
    public ToggleTree() {}
}
