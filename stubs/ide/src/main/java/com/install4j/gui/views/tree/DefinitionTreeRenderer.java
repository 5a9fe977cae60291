// Stand-in for the desktop tool's DefinitionTreeRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionTreeRenderer extends javax.swing.tree.DefaultTreeCellRenderer {
    public DefinitionTreeRenderer(javax.swing.JPanel p0) {}
    public int detailStyle = 0;
    public javax.swing.tree.DefaultTreeCellRenderer getDelegateRenderer() { return null; }
    protected void ignored(com.install4j.gui.views.tree.ItemType p0, com.jidesoft.swing.StyledLabelBuilder p1) {}
    public boolean isFootnotesEnabled() { return false; }
    public DefinitionTreeRenderer() {}
    /** A tree item shows the text that the subclass builds for it (its styles as plain text). */
    @Override public java.awt.Component getTreeCellRendererComponent(javax.swing.JTree tree, java.lang.Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        if (value instanceof com.install4j.gui.views.tree.ItemType) {
            com.jidesoft.swing.StyledLabelBuilder builder = new com.jidesoft.swing.StyledLabelBuilder();
            ignored((com.install4j.gui.views.tree.ItemType) value, builder);
            java.lang.String text = builder.createLabel().getText();
            if (!text.isEmpty()) setText(text);
        }
        return this;
    }
}
