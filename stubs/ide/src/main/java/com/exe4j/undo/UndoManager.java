// Stand-in for the desktop tool's UndoManager (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class UndoManager extends javax.swing.undo.UndoManager implements com.exe4j.command.CommandHistory {
    public void addEdit(java.lang.Object p0) {}
    private java.util.List _getUndoQueue;
    public java.util.List getUndoQueue() { if (_getUndoQueue == null) _getUndoQueue = new java.util.ArrayList<>(); return _getUndoQueue; }
    public void registerEdit(com.exe4j.undo.ComponentEdit p0) {}
    /** Records a property change as an undoable edit: undo sets the old value, redo the new one; refresh shows it. */
    public <V> void addPropertyEdit(java.util.function.Supplier<V> getter, java.util.function.Consumer<V> setter, java.util.function.Supplier<V> newValue,
                                    java.util.function.Consumer<V> refresh, Object owner, Object component, Object description) {
        V oldValue = getter.get();
        addEdit(new javax.swing.undo.AbstractUndoableEdit() {
            public void undo() { super.undo(); setter.accept(oldValue); refresh.accept(oldValue); }
            public void redo() { super.redo(); V v = newValue.get(); setter.accept(v); refresh.accept(v); }
            public String getPresentationName() { return String.valueOf(description); }
        });
    }
}
