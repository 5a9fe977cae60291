// Stand-in for the desktop tool's EditableTable (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.editable;

public class EditableTable<T> extends javax.swing.JTable {
    public EditableTable(java.lang.Object p0) {}
    public void addNewRow() {}
    public void addRow(com.welneria.internal.gui.table.editable.TableRow p0) {}
    protected javax.swing.table.TableCellEditor createCellEditor(com.welneria.internal.gui.table.editable.ColumnDefinition p0) { return null; }
    public void editCell(com.welneria.internal.gui.table.editable.TableRow p0, int p1, boolean p2, java.lang.Object p3) {}
    public com.welneria.internal.gui.table.editable.TableColumnEnum[] getColumns() { return new com.welneria.internal.gui.table.editable.TableColumnEnum[0]; }
    private java.lang.String _itemDisplayName = "";
    public java.lang.String getItemDisplayName() { return _itemDisplayName; }
    public java.lang.String getItemDisplayName(boolean p0) { return getItemDisplayName(); }
    public void initTable() {}
    protected boolean isSortable() { return false; }
    public void modified() {}
    public void selectRow(com.welneria.internal.gui.table.editable.TableRow p0) {}
    public void setAdjusting(boolean p0) {}
    public void setItemDisplayName(java.lang.String p0) { _itemDisplayName = p0; }
    public void setRows(java.util.List<?> p0) {}
    public void stopEditing() {}
    private java.util.List<T> rows = new java.util.ArrayList<>();
    public java.util.List<T> getRows() { return rows; }
    public EditableTable() {}
    public static class EmptyCheck {
        public static final java.lang.Object ALL_EMPTY = null;
    }
}
