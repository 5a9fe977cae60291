// Stand-in for the desktop tool's BasicPropertyTableModel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

/** The rows of a property table: each property's name (column 0) and value (column 1). */
public class BasicPropertyTableModel<T> extends javax.swing.table.AbstractTableModel {
    private final java.util.List<com.jidesoft.grid.Property> rows;
    public BasicPropertyTableModel(java.util.List<?> properties) { rows = buildProperties((java.util.List<com.jidesoft.grid.Property>) properties); }
    /** The rows for these properties, in their order. */
    protected java.util.List<com.jidesoft.grid.Property> buildProperties(java.util.List<com.jidesoft.grid.Property> properties) { return new java.util.ArrayList<>(properties); }
    /** True when the two values are the same value. */
    protected boolean compares(java.lang.Object one, java.lang.Object another) { return java.util.Objects.deepEquals(one, another); }
    /** The rows show the property's new value. */
    protected void firePropertyChange(java.lang.String name, java.lang.Object oldValue, java.lang.Object newValue) { if (!rows.isEmpty()) fireTableRowsUpdated(0, rows.size() - 1); }
    public com.jidesoft.grid.Property getPropertyAt(int row) { return rows.get(row); }
    public java.util.List<com.jidesoft.grid.Property> getProperties() { return rows; }
    public int getRowCount() { return rows.size(); }
    public int getColumnCount() { return 2; }
    @Override public java.lang.String getColumnName(int column) { return column == 0 ? "Property" : "Value"; }
    public Object getValueAt(int row, int column) { return column == 0 ? rows.get(row) : rows.get(row).getValue(); }
    @Override public boolean isCellEditable(int row, int column) { return column == 1 && rows.get(row).isEditable(); }
    /** A changed value goes to the property. */
    @Override public void setValueAt(java.lang.Object value, int row, int column) {
        com.jidesoft.grid.Property property = rows.get(row);
        java.lang.Object oldValue = property.getValue();
        if (column != 1 || compares(oldValue, value)) return;
        property.setValue(value);
        fireTableCellUpdated(row, column);
        firePropertyChange(property.getName(), oldValue, value);
    }
    public BasicPropertyTableModel() { this(new java.util.ArrayList<>()); }
}
