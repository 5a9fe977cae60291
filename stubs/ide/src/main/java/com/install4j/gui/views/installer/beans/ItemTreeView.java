// Stand-in for the desktop tool's ItemTreeView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/** The items of a step as a tree, all rows expanded. */
public class ItemTreeView extends com.install4j.gui.views.installer.beans.ItemView {
    private final javax.swing.JTree tree = new javax.swing.JTree(new DefaultMutableTreeNode());
    private java.util.List<Item> items = new java.util.ArrayList<>();

    public ItemTreeView() {
        super();
        setLayout(new java.awt.BorderLayout());
        tree.setName("itemTree");
        tree.setRootVisible(false);
        tree.setCellRenderer(new javax.swing.tree.DefaultTreeCellRenderer() {
            /** An item's comment follows its name. */
            @Override public java.awt.Component getTreeCellRendererComponent(javax.swing.JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean focused) {
                super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focused);
                Object item = ((DefaultMutableTreeNode) value).getUserObject();
                if (item instanceof Item && !((Item) item).getSetting().getComment().isEmpty()) setText(item + "   // " + ((Item) item).getSetting().getComment());
                return this;
            }
        });
        add(new javax.swing.JScrollPane(tree), java.awt.BorderLayout.CENTER);
    }

    public void setItems(java.util.List<Item> items) {
        this.items = items;
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        items.forEach(item -> root.add(node(item)));
        tree.setModel(new DefaultTreeModel(root));
        for (int row = 0; row < tree.getRowCount(); row++) tree.expandRow(row);
    }

    private static DefaultMutableTreeNode node(Item item) {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(item);
        item.getChildren().forEach(child -> node.add(node(child)));
        return node;
    }

    public java.util.List<Item> getItems() { return items; }
    public javax.swing.JTree getTree() { return tree; }
}
