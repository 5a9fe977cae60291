// Stand-in for the desktop tool's AbstractStateEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class AbstractStateEdit extends javax.swing.undo.AbstractUndoableEdit {
    public AbstractStateEdit(java.lang.String p0, com.exe4j.undo.EditState p1, javax.swing.JComponent p2, com.exe4j.undo.EditSupport p3) {}
    protected void redoEdit() {}
    protected void undoEdit() {}
    public AbstractStateEdit() {}
}
