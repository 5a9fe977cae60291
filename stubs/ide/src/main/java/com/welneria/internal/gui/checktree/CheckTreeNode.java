// Stand-in for the desktop tool's CheckTreeNode (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.checktree;

public class CheckTreeNode extends javax.swing.tree.DefaultMutableTreeNode {
    public CheckTreeNode(com.welneria.internal.gui.checktree.CheckTreeModel p0, boolean p1) {}
    private com.welneria.internal.gui.checktree.CheckTreeModel _getCheckTreeModel;
    public com.welneria.internal.gui.checktree.CheckTreeModel getCheckTreeModel() { if (_getCheckTreeModel == null) _getCheckTreeModel = new com.welneria.internal.gui.checktree.CheckTreeModel(); return _getCheckTreeModel; }
    public javax.swing.Icon getClosedIcon() { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
    public javax.swing.Icon getIcon() { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
    public javax.swing.Icon getOpenIcon() { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
    protected java.lang.String getText() { return ""; }
    public javax.swing.tree.DefaultTreeModel getTreeModel() { return null; }
    public boolean isSelected() { return false; }
    protected void selectionChanged() {}
    public void setSelected(boolean p0, boolean p1) {}
    public CheckTreeNode() {}
}
