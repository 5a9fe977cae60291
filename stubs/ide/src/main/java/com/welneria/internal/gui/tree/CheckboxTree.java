// Stand-in for the desktop tool's CheckboxTree (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

/** A tree of nodes with check boxes; a click on an enabled node toggles it. */
public class CheckboxTree extends com.welneria.internal.gui.tree.ToggleTree {
    private java.util.function.Consumer<com.welneria.internal.gui.tree.CheckboxTreeNode<?>> listener = node -> {};

    /** Shows the nodes; the listener hears of each node the user toggles. */
    public void setNodes(java.util.List<? extends javax.swing.tree.TreeNode> nodes, java.util.function.Consumer<com.welneria.internal.gui.tree.CheckboxTreeNode<?>> listener) {
        javax.swing.tree.DefaultMutableTreeNode root = new javax.swing.tree.DefaultMutableTreeNode();
        for (javax.swing.tree.TreeNode n : nodes) root.add((javax.swing.tree.MutableTreeNode) n);
        setModel(new javax.swing.tree.DefaultTreeModel(root));
        this.listener = listener;
    }
    public CheckboxTree(javax.swing.tree.TreeModel model) { super(model); showChecks(this, node -> listener.accept((CheckboxTreeNode<?>) node)); }
    public CheckboxTree() { setRootVisible(false); showChecks(this, node -> listener.accept((CheckboxTreeNode<?>) node)); }

    /** Draws the tree's toggle nodes as check boxes; a click on one (enabled, in an enabled tree) toggles it and tells the listener. */
    public static void showChecks(javax.swing.JTree tree, java.util.function.Consumer<ToggleTreeNode> listener) {
        tree.setCellRenderer((t, value, selected, expanded, leaf, row, focus) -> {
            javax.swing.JCheckBox box = new javax.swing.JCheckBox(String.valueOf(((javax.swing.tree.DefaultMutableTreeNode) value).getUserObject()));
            box.setOpaque(false);
            if (value instanceof ToggleTreeNode node) {
                box.setSelected(node.isSelected());
                box.setEnabled(t.isEnabled() && !(node instanceof CheckboxTreeNode<?> c && !c.isEnabled()));
            }
            return box;
        });
        tree.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override public void mousePressed(java.awt.event.MouseEvent e) {
                javax.swing.tree.TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (!tree.isEnabled() || path == null || !(path.getLastPathComponent() instanceof ToggleTreeNode node)) return;
                if (node instanceof CheckboxTreeNode<?> c && !c.isEnabled()) return;
                node.setSelected(!node.isSelected());
                ((javax.swing.tree.DefaultTreeModel) tree.getModel()).nodeChanged(node);
                listener.accept(node);
            }
        });
    }
}
