// Stand-in for the desktop tool's StringListTable (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.model;

public class StringListTable extends javax.swing.JTable {
    public StringListTable(java.lang.Object p0) {}
    protected javax.swing.table.TableCellEditor createCellEditor(com.welneria.internal.gui.table.model.ColumnDefinition p0) { return null; }
    protected com.welneria.internal.gui.table.model.TableRow createRow(java.lang.String p0) { return new com.welneria.internal.gui.table.model.TableRow(); }
    private com.welneria.internal.gui.text.PlainTextField _createTextField;
    public com.welneria.internal.gui.text.PlainTextField createTextField() { if (_createTextField == null) _createTextField = new com.welneria.internal.gui.text.PlainTextField(); return _createTextField; }
    public com.welneria.internal.gui.table.model.ColumnKey[] getColumnKeys() { return new com.welneria.internal.gui.table.model.ColumnKey[0]; }
    public <R> R getEditorParent() { return null; }
    protected com.welneria.internal.gui.table.model.ColumnKey getKeyColumn() { return null; }
    private java.util.List<java.lang.String> _values = new java.util.ArrayList<>();
    public java.util.List<java.lang.String> getValues() { return _values; }
    public void initTable() {}
    protected boolean isSortable() { return false; }
    public void setValues(java.util.List<?> p0) { _values = (java.util.List) p0; }
    public StringListTable() {}
}
