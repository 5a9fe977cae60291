// Stand-in for the desktop tool's CheckboxTree (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public class CheckboxTree extends com.welneria.internal.gui.tree.ToggleTree {
    /** Shows the nodes; the listener hears of each node the user toggles. */
    public void setNodes(java.util.List<? extends javax.swing.tree.TreeNode> nodes, java.util.function.Consumer<com.welneria.internal.gui.tree.CheckboxTreeNode<?>> listener) {
        javax.swing.tree.DefaultMutableTreeNode root = new javax.swing.tree.DefaultMutableTreeNode();
        for (javax.swing.tree.TreeNode n : nodes) root.add((javax.swing.tree.MutableTreeNode) n);
        setModel(new javax.swing.tree.DefaultTreeModel(root));
    }
    public CheckboxTree(javax.swing.tree.TreeModel model) { super(model); }
    public CheckboxTree() {}
}
