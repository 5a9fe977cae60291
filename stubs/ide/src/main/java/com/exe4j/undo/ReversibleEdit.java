// Stand-in for the desktop tool's ReversibleEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class ReversibleEdit extends javax.swing.undo.AbstractUndoableEdit {
    public ReversibleEdit(java.lang.String p0, com.exe4j.undo.EditContext p1, javax.swing.JComponent p2, com.exe4j.undo.UndoOwner p3) {}
    protected void doRedo() {}
    protected void doUndo() {}
    public ReversibleEdit() {}
}
