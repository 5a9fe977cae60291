// Stand-in for the desktop tool's UndoManager (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class UndoManager extends javax.swing.undo.UndoManager implements com.exe4j.command.CommandHistory {
    /** True while an edit or command is undone or redone: what that does is not recorded again. */
    private boolean replaying;
    public void addEdit(java.lang.Object edit) { if (edit instanceof javax.swing.undo.UndoableEdit undoableEdit) addEdit(undoableEdit); }
    @Override public synchronized boolean addEdit(javax.swing.undo.UndoableEdit edit) { return !replaying && super.addEdit(edit); }
    @Override public synchronized void undo() { replaying = true; try { super.undo(); } finally { replaying = false; } }
    @Override public synchronized void redo() { replaying = true; try { super.redo(); } finally { replaying = false; } }
    private final java.util.List<com.exe4j.command.UndoableCommand> undoQueue = new UndoQueue();
    /** The commands that undo changes: each one added is an edit of this manager. */
    public java.util.List<com.exe4j.command.UndoableCommand> getUndoQueue() { return undoQueue; }
    public void registerEdit(com.exe4j.undo.ComponentEdit edit) { addEdit(edit); }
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
    private class UndoQueue extends java.util.ArrayList<com.exe4j.command.UndoableCommand> {
        @Override public boolean add(com.exe4j.command.UndoableCommand command) {
            return addEdit(new javax.swing.undo.AbstractUndoableEdit() {
                public void undo() { super.undo(); command.runExecute(); }
                public void redo() { super.redo(); command.runUndo(); }
                public String getPresentationName() { return command.getLabel(); }
            }) && super.add(command);
        }
    }
}
