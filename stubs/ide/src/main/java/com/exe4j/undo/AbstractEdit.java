// Stand-in for the desktop tool's AbstractEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class AbstractEdit extends javax.swing.undo.AbstractUndoableEdit {
    public AbstractEdit(java.lang.String p0, com.exe4j.undo.UndoState p1, javax.swing.JComponent p2, com.exe4j.undo.UndoOwner p3) {}
    protected void doRedo() {}
    protected void doUndo() {}
    public AbstractEdit() {}
}
