// Stand-in for the desktop tool's CheckTreeNode (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.checktree;

/** A node of a check tree: its text and whether it is checked. */
public class CheckTreeNode extends javax.swing.tree.DefaultMutableTreeNode {
    private com.welneria.internal.gui.checktree.CheckTreeModel model;
    private boolean selected;
    public CheckTreeNode(com.welneria.internal.gui.checktree.CheckTreeModel model, boolean selected) { this.model = model; this.selected = selected; }
    public com.welneria.internal.gui.checktree.CheckTreeModel getCheckTreeModel() { return model; }
    public javax.swing.Icon getClosedIcon() { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
    public javax.swing.Icon getIcon() { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
    public javax.swing.Icon getOpenIcon() { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
    protected java.lang.String getText() { return ""; }
    public javax.swing.tree.DefaultTreeModel getTreeModel() { return model; }
    public boolean isSelected() { return selected; }
    protected void selectionChanged() {}
    /** Checks or unchecks the node; notify: selectionChanged is called (the user's toggle, not an undo). */
    public void setSelected(boolean selected, boolean notify) {
        this.selected = selected;
        getTreeModel().nodeChanged(this);
        if (notify) selectionChanged();
    }
    @Override public String toString() { return getText(); }
    public CheckTreeNode() {}
}
