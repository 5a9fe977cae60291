// Stand-in for the desktop tool's TableListEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo.table;

/**
 * An undoable change of a list: it holds the items the list had before. Undo puts them back through
 * applyEdit, redo through revertEdit; each time the items shown until then are kept for the way back,
 * unless the edit has kept items of its own (an item edit keeps the selection its removal leaves).
 */
public class TableListEdit<T> extends javax.swing.undo.AbstractUndoableEdit {
    private final com.welneria.internal.gui.components.list.ListComponent<T> listComponent;
    private final com.exe4j.undo.EditContext state;
    private final java.lang.String presentationName;
    private java.lang.Object items;
    @SuppressWarnings("unchecked")
    public TableListEdit(java.util.List<?> beforeItems, com.welneria.internal.gui.components.list.ListComponent<?> listComponent, com.exe4j.undo.EditContext state, java.lang.String presentationName, com.exe4j.undo.UndoHandler undoHandler) {
        this.items = beforeItems;
        this.listComponent = (com.welneria.internal.gui.components.list.ListComponent<T>) listComponent;
        this.state = state;
        this.presentationName = presentationName;
        if (state != null) state.saveState();
    }
    @Override public void undo() {
        super.undo();
        java.util.List<T> shown = listComponent.copyItems();
        java.lang.Object kept = items;
        applyEdit();
        if (items == kept) setItems(shown);
        if (state != null) state.restoreState();
    }
    @Override public void redo() {
        super.redo();
        java.util.List<T> shown = listComponent.copyItems();
        java.lang.Object kept = items;
        revertEdit();
        if (items == kept) setItems(shown);
    }
    @Override public java.lang.String getPresentationName() { return presentationName; }
    protected void applyEdit() {}
    @SuppressWarnings("unchecked")
    public <R> R getItems() { return (R) items; }
    protected com.welneria.internal.gui.components.list.ListComponent getListComponent() { return listComponent; }
    /** The list shows its items again. */
    public void refreshView() { listComponent.repaint(); }
    protected void revertEdit() {}
    public void setItems(java.lang.Object items) { this.items = items; }
}
