// Stand-in for the desktop tool's PropertyNameCellRenderer (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

public class PropertyNameCellRenderer extends javax.swing.table.DefaultTableCellRenderer {
    protected javax.swing.Icon getIndentIcon() { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
    private com.jidesoft.grid.Property _getRenderedProperty;
    public com.jidesoft.grid.Property getRenderedProperty() { if (_getRenderedProperty == null) _getRenderedProperty = new com.jidesoft.grid.Property(); return _getRenderedProperty; }
    protected void paintDecorations(java.awt.Graphics p0, int p1) {}
}
