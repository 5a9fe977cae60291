// Stand-in for the desktop tool's BasicPropertyTable (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

public class BasicPropertyTable extends javax.swing.JTable {
    protected javax.swing.table.TableCellRenderer createPropertyCellRenderer() { return null; }
    private com.jidesoft.grid.Row _expandableRowAtPoint;
    public com.jidesoft.grid.Row expandableRowAtPoint(java.awt.Point p0) { if (_expandableRowAtPoint == null) _expandableRowAtPoint = new com.jidesoft.grid.Row(); return _expandableRowAtPoint; }
    public javax.swing.table.TableCellRenderer getActualCellRenderer(int p0, int p1) { return null; }
    public java.awt.Point getCellAt(java.awt.Point p0) { return null; }
    public java.lang.Object getPropertyTableModel() { return null; }
    private com.jidesoft.grid.Property _getSelectedProperty;
    public com.jidesoft.grid.Property getSelectedProperty() { if (_getSelectedProperty == null) _getSelectedProperty = new com.jidesoft.grid.Property(); return _getSelectedProperty; }
    protected boolean needToolTip(int p0, int p1, java.awt.event.MouseEvent p2) { return false; }
    private com.jidesoft.grid.Property _propertyAtRow;
    public com.jidesoft.grid.Property propertyAtRow(int p0) { if (_propertyAtRow == null) _propertyAtRow = new com.jidesoft.grid.Property(); return _propertyAtRow; }
    public int rowOfProperty(java.lang.String p0) { return 0; }
    public void setDoubleClickEnabled(boolean p0) {}
    public static class TextOverrideConverters {
        public static java.lang.Object getConverter(java.lang.Class<?> p0) { return null; }
    }
}
