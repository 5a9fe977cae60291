// Stand-in for the desktop tool's CheckTree (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.checktree;

/** A tree whose nodes show a check box; a click on a node or the space key toggles it. */
public class CheckTree extends javax.swing.JTree {
    public CheckTree(com.welneria.internal.gui.checktree.CheckTreeModel model) {
        super((javax.swing.tree.TreeModel) model);
        javax.swing.JCheckBox box = new javax.swing.JCheckBox();
        box.setOpaque(false);
        javax.swing.tree.TreeCellRenderer plain = getCellRenderer();
        setCellRenderer((tree, value, isSelected, expanded, leaf, row, hasFocus) -> {
            if (!(value instanceof CheckTreeNode)) return plain.getTreeCellRendererComponent(tree, value, isSelected, expanded, leaf, row, hasFocus);
            box.setText(value.toString());
            box.setSelected(((CheckTreeNode) value).isSelected());
            return box;
        });
        addMouseListener(new java.awt.event.MouseAdapter() {
            @Override public void mouseClicked(java.awt.event.MouseEvent e) {
                javax.swing.tree.TreePath path = getPathForLocation(e.getX(), e.getY());
                if (path != null) toggle(path);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            @Override public void keyPressed(java.awt.event.KeyEvent e) {
                if (e.getKeyCode() == java.awt.event.KeyEvent.VK_SPACE && getSelectionPath() != null) toggle(getSelectionPath());
            }
        });
    }
    private void toggle(javax.swing.tree.TreePath path) {
        if (path.getLastPathComponent() instanceof CheckTreeNode) {
            CheckTreeNode node = (CheckTreeNode) path.getLastPathComponent();
            node.setSelected(!node.isSelected(), true);
        }
    }
}
