// Stand-in for the desktop tool's ComponentEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

/** An edit made in a component: undo runs applyEdit (the state before), redo revertEdit (the state after). */
public class ComponentEdit extends javax.swing.undo.AbstractUndoableEdit {
    private final java.lang.String presentationName;
    private final com.exe4j.undo.EditContext state;
    public ComponentEdit(java.lang.String presentationName, com.exe4j.undo.EditContext state, javax.swing.JButton button, com.exe4j.undo.UndoHandler undoHandler) {
        this.presentationName = presentationName;
        this.state = state;
        if (state != null) state.saveState();
    }
    public ComponentEdit(java.lang.String presentationName, com.exe4j.undo.EditContext state, com.welneria.internal.gui.properties.BasicPropertyTable table, com.exe4j.undo.UndoHandler undoHandler, boolean primary) { this(presentationName, state, (javax.swing.JButton) null, undoHandler); }
    public ComponentEdit(java.lang.String presentationName, com.exe4j.undo.EditContext state, javax.swing.JButton button, com.exe4j.undo.UndoHandler undoHandler, boolean primary) { this(presentationName, state, button, undoHandler); }
    @Override public void undo() { super.undo(); if (state != null) state.restoreState(); applyEdit(); }
    @Override public void redo() { super.redo(); if (state != null) state.restoreState(); revertEdit(); }
    @Override public java.lang.String getPresentationName() { return presentationName; }
    protected void applyEdit() {}
    protected void revertEdit() {}
}
