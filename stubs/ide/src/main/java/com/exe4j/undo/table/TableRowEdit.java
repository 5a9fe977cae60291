// Stand-in for the desktop tool's TableRowEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo.table;

public class TableRowEdit<T> extends javax.swing.undo.AbstractUndoableEdit {
    public TableRowEdit(com.welneria.internal.gui.components.list.ListComponent<?> p0, com.exe4j.undo.EditContext p1, java.lang.String p2, com.exe4j.undo.UndoHandler p3) {}
    protected void applyEdit() {}
    private com.welneria.internal.gui.components.list.ListComponent _getListComponent;
    public com.welneria.internal.gui.components.list.ListComponent getListComponent() { if (_getListComponent == null) _getListComponent = new com.welneria.internal.gui.components.list.ListComponent<>(); return _getListComponent; }
    protected void revertEdit() {}
    public TableRowEdit() {}
}
