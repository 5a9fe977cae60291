// Stand-in for the desktop tool's BasicPropertyTableModel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

public abstract class BasicPropertyTableModel<T> extends javax.swing.table.AbstractTableModel {
    public BasicPropertyTableModel(java.util.List<?> p0) {}
    protected java.util.List<com.jidesoft.grid.Property> buildProperties(java.util.List<?> p0) { return new java.util.ArrayList<>(); }
    protected boolean compares(java.lang.Object p0, java.lang.Object p1) { return false; }
    protected void firePropertyChange(java.lang.String p0, java.lang.Object p1, java.lang.Object p2) {}
    private com.jidesoft.grid.Property _getPropertyAt;
    public com.jidesoft.grid.Property getPropertyAt(int p0) { if (_getPropertyAt == null) _getPropertyAt = new com.jidesoft.grid.Property(); return _getPropertyAt; }
    public BasicPropertyTableModel() {}
}
