// Stand-in for the desktop tool's BasicPropertyTable (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

public class BasicPropertyTable extends javax.swing.JTable {
    protected javax.swing.table.TableCellRenderer createPropertyCellRenderer() { return null; }
    public com.jidesoft.grid.Row expandableRowAtPoint(java.awt.Point p0) { return new com.jidesoft.grid.Row(); }
    public com.jidesoft.grid.Property findRowProperty(com.jidesoft.grid.Property p0) { return new com.jidesoft.grid.Property(); }
    public javax.swing.table.TableCellRenderer getActualCellRenderer(int p0, int p1) { return null; }
    public java.awt.Point getCellAt(java.awt.Point p0) { return null; }
    public <R> R getPropertyTableModel() { return null; }
    public int getRowIndex(com.jidesoft.grid.Property p0) { return 0; }
    private com.jidesoft.grid.Property _getSelectedProperty;
    public com.jidesoft.grid.Property getSelectedProperty() { if (_getSelectedProperty == null) _getSelectedProperty = new com.jidesoft.grid.Property(); return _getSelectedProperty; }
    protected boolean needToolTip(int p0, int p1, java.awt.event.MouseEvent p2) { return false; }
    public com.jidesoft.grid.Property propertyAtRow(int p0) { return new com.jidesoft.grid.Property(); }
    public int rowOfProperty(java.lang.String p0) { return 0; }
    public void setDoubleClickEnabled(boolean p0) {}
    public static class TextOverrideConverters {
        public static <R> R getConverter(java.lang.Class<?> p0) { return null; }
    }
}
