// Stand-in for the desktop tool's TableListEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo.table;

public class TableListEdit<T> extends javax.swing.undo.AbstractUndoableEdit {
    public TableListEdit(java.util.List<?> p0, com.welneria.internal.gui.components.list.ListComponent<?> p1, com.exe4j.undo.EditContext p2, java.lang.String p3, com.exe4j.undo.UndoHandler p4) {}
    protected void applyEdit() {}
    private java.lang.Object _items;
    public <R> R getItems() { return (R) _items; }
    private com.welneria.internal.gui.components.list.ListComponent _getListComponent;
    protected com.welneria.internal.gui.components.list.ListComponent getListComponent() { if (_getListComponent == null) _getListComponent = new com.welneria.internal.gui.components.list.ListComponent<>(); return _getListComponent; }
    public void refreshView() {}
    protected void revertEdit() {}
    public void setItems(java.lang.Object p0) { _items = p0; }
    public TableListEdit() {}
}
