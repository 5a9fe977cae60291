// Stand-in for the desktop tool's ReversibleEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class ReversibleEdit extends javax.swing.undo.AbstractUndoableEdit {
    private String presentationName = "";
    public ReversibleEdit(java.lang.String presentationName, com.exe4j.undo.EditContext state, javax.swing.JComponent component, com.exe4j.undo.UndoOwner owner) { this.presentationName = presentationName; }
    protected void doRedo() {}
    protected void doUndo() {}
    @Override public void undo() { super.undo(); doUndo(); }
    @Override public void redo() { super.redo(); doRedo(); }
    @Override public String getPresentationName() { return presentationName; }
    public ReversibleEdit() {}
}
