// Stand-in for the desktop tool's EditableTable (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.editable;

public class EditableTable<T> extends javax.swing.JTable {
    protected javax.swing.table.TableCellEditor createCellEditor(com.welneria.internal.gui.table.editable.ColumnDefinition p0) { return null; }
    private java.util.List<T> rows = new java.util.ArrayList<>();
    private String itemDisplayName = "entry";
    public EditableTable(Object owner) {}
    /** The table model: one row per row object, one column per column of getColumns(). */
    protected void initTable() {
        setModel(new javax.swing.table.AbstractTableModel() {
            public int getRowCount() { return rows.size(); }
            public int getColumnCount() { return getColumns().length; }
            public String getColumnName(int column) { return EditableTable.this.getColumnName(column); }
            @SuppressWarnings("unchecked")
            public Object getValueAt(int row, int column) { return ((TableRow<Object>) rows.get(row)).getValue(getColumns()[column]); }
            /** A value the row's validation refuses is not set; the cell keeps its value. */
            @SuppressWarnings("unchecked")
            public void setValueAt(Object value, int row, int column) {
                TableRow<Object> tableRow = (TableRow<Object>) rows.get(row);
                com.jidesoft.validation.ValidationResult result = tableRow.validate(tableRow.getValue(getColumns()[column]), value, getColumns()[column], EditableTable.this);
                if (result == null || result.isValid()) tableRow.setValue(value, getColumns()[column]);
            }
            public boolean isCellEditable(int row, int column) { return true; }
        });
    }
    public String getColumnName(int column) { return String.valueOf(getColumns()[column]); }
    public TableColumnEnum[] getColumns() { return new TableColumnEnum[0]; }
    public java.util.List<T> getRows() { return rows; }
    public void setRows(java.util.List<T> rows) { this.rows = new java.util.ArrayList<>(rows); fireChanged(); }
    public void addRow(T row) { rows.add(row); fireChanged(); }
    private void fireChanged() { if (getModel() instanceof javax.swing.table.AbstractTableModel) ((javax.swing.table.AbstractTableModel) getModel()).fireTableDataChanged(); }
    public void editCell(T row, int column, boolean selectAll, EmptyCheck check) { editCellAt(rows.indexOf(row), column); }
    public void selectRow(T row) { int index = rows.indexOf(row); if (index >= 0) setRowSelectionInterval(index, index); }
    public void setAdjusting(boolean adjusting) {}
    public void stopEditing() { if (isEditing()) getCellEditor().stopCellEditing(); }
    public String getItemDisplayName(boolean plural) { return plural ? itemDisplayName + "s" : itemDisplayName; }
    public void setItemDisplayName(String name) { itemDisplayName = name; }
    protected boolean isSortable() { return true; }
    public void modified() {}
    public void addNewRow() {}
    public static enum EmptyCheck {
        ALL_EMPTY, ANY_EMPTY, NONE;
    }
}
