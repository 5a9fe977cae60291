// Stand-in for the desktop tool's PropertyNameCellRenderer (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

/** Renders a property's display name after its indent icon; subclasses paint decorations over it. */
public class PropertyNameCellRenderer extends javax.swing.table.DefaultTableCellRenderer {
    private com.jidesoft.grid.Property renderedProperty;
    protected javax.swing.Icon getIndentIcon() { return null; }
    public com.jidesoft.grid.Property getRenderedProperty() { return renderedProperty; }
    @Override public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, java.lang.Object value, boolean selected, boolean focused, int row, int column) {
        renderedProperty = (com.jidesoft.grid.Property) value;
        super.getTableCellRendererComponent(table, renderedProperty.getDisplayName(), selected, focused, row, column);
        setIcon(getIndentIcon());
        setToolTipText(renderedProperty.getDescription());
        return this;
    }
    @Override protected void paintComponent(java.awt.Graphics g) {
        super.paintComponent(g);
        paintDecorations(g, getHeight());
    }
    protected void paintDecorations(java.awt.Graphics g, int bottomY) {}
}
