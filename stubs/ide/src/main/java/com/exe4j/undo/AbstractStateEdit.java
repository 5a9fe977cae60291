// Stand-in for the desktop tool's AbstractStateEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class AbstractStateEdit extends javax.swing.undo.AbstractUndoableEdit {
    private String presentationName = "";
    public AbstractStateEdit(java.lang.String presentationName, com.exe4j.undo.EditState state, javax.swing.JComponent component, com.exe4j.undo.EditSupport editSupport) { this.presentationName = presentationName; }
    protected void redoEdit() {}
    protected void undoEdit() {}
    @Override public void undo() { super.undo(); undoEdit(); }
    @Override public void redo() { super.redo(); redoEdit(); }
    @Override public String getPresentationName() { return presentationName; }
    public AbstractStateEdit() {}
}
