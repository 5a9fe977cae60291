// Stand-in for the desktop tool's StringListTable (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.model;

/** A table of strings, one row each, in the columns of getColumnKeys; typing into the empty last row adds a string, clearing one removes it. */
public class StringListTable extends javax.swing.JTable {
    private final java.util.List<TableRow> rows = new java.util.ArrayList<>();
    private ColumnKey[] keys = new ColumnKey[0];
    public static final String TABLE = "stringListTable";
    public StringListTable(java.lang.Object owner) { setName(TABLE); }
    protected javax.swing.table.TableCellEditor createCellEditor(com.welneria.internal.gui.table.model.ColumnDefinition column) { return new javax.swing.DefaultCellEditor(createTextField()); }
    protected com.welneria.internal.gui.table.model.TableRow createRow(java.lang.String value) { return new TableRow(value); }
    private com.welneria.internal.gui.text.PlainTextField _createTextField;
    public com.welneria.internal.gui.text.PlainTextField createTextField() { if (_createTextField == null) _createTextField = new com.welneria.internal.gui.text.PlainTextField(); return _createTextField; }
    public com.welneria.internal.gui.table.model.ColumnKey[] getColumnKeys() { return new com.welneria.internal.gui.table.model.ColumnKey[0]; }
    public com.welneria.internal.gui.tree.ExtendedTree getEditorParent() { return null; }
    protected com.welneria.internal.gui.table.model.ColumnKey getKeyColumn() { return null; }
    /** The strings of the rows (an edit in progress is taken first). */
    public java.util.List<java.lang.String> getValues() {
        if (isEditing()) getCellEditor().stopCellEditing();
        java.util.List<String> values = new java.util.ArrayList<>();
        for (TableRow row : rows) values.add(row.getText());
        return values;
    }
    /** Sets up the columns: name, width and cell editor from each column's definition. */
    public void initTable() {
        keys = getColumnKeys();
        setModel(new javax.swing.table.AbstractTableModel() {
            public int getRowCount() { return rows.size() + 1; }
            public int getColumnCount() { return keys.length; }
            public String getColumnName(int column) { return keys[column].getDefinition().getName(); }
            public Class<?> getColumnClass(int column) { return keys[column].getDefinition().getType(); }
            public boolean isCellEditable(int row, int column) { return keys[column].getDefinition().isEditable(); }
            public Object getValueAt(int row, int column) { return row < rows.size() ? rows.get(row).getText() : ""; }
            public void setValueAt(Object value, int row, int column) {
                String text = String.valueOf(value).trim();
                if (row == rows.size()) {
                    if (!text.isEmpty()) rows.add(createRow(text));
                } else if (text.isEmpty()) {
                    rows.remove(row);
                } else {
                    rows.get(row).setText(text);
                }
                fireTableDataChanged();
            }
        });
        for (int i = 0; i < keys.length; i++) {
            javax.swing.table.TableColumn column = getColumnModel().getColumn(i);
            if (keys[i].getDefinition().getWidth() > 0) column.setPreferredWidth(keys[i].getDefinition().getWidth());
            column.setCellEditor(createCellEditor(keys[i].getDefinition()));
        }
        setAutoCreateRowSorter(isSortable());
    }
    protected boolean isSortable() { return false; }
    public void setValues(java.util.List<?> values) {
        rows.clear();
        for (Object value : values) rows.add(createRow(String.valueOf(value)));
        if (getModel() instanceof javax.swing.table.AbstractTableModel model) model.fireTableDataChanged();
    }
    public StringListTable() { setName(TABLE); }
}
