// Stand-in for the desktop tool's BasicPropertyTableModel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

public class BasicPropertyTableModel<T> extends javax.swing.table.AbstractTableModel {
    public BasicPropertyTableModel(java.util.List<?> p0) {}
    protected java.util.List<com.jidesoft.grid.Property> buildProperties(java.util.List<com.jidesoft.grid.Property> p0) { return new java.util.ArrayList<>(); }
    protected boolean compares(java.lang.Object p0, java.lang.Object p1) { return false; }
    protected void firePropertyChange(java.lang.String p0, java.lang.Object p1, java.lang.Object p2) {}
    public com.jidesoft.grid.Property getPropertyAt(int p0) { return new com.jidesoft.grid.Property(); }
    private java.util.List<T> rows = new java.util.ArrayList<>();
    public int getRowCount() { return rows.size(); }
    public int getColumnCount() { return 2; }
    public Object getValueAt(int row, int column) { return rows.get(row); }
    public BasicPropertyTableModel() {}
}
