// Stand-in for the desktop tool's UndoableChange (framework not in the tree; see README, stubs/ide).
package com.exe4j.form;

public class UndoableChange extends javax.swing.undo.AbstractUndoableEdit {
    private final String description;
    private final Object target;
    /** An undoable change of the target: undo reverts it, redo applies it again. */
    public UndoableChange(String description, com.exe4j.form.ChangeIcon icon, Object target, com.exe4j.form.ChangeOptions options) {
        this.description = description;
        this.target = target;
    }
    public Object getTarget() { return target; }
    protected void applyChange() {}
    protected void revertChange() {}
    public void undo() { super.undo(); revertChange(); }
    public void redo() { super.redo(); applyChange(); }
    public String getPresentationName() { return description; }
}
