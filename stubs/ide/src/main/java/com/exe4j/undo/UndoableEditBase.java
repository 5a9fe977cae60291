// Stand-in for the desktop tool's UndoableEditBase (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class UndoableEditBase extends javax.swing.undo.AbstractUndoableEdit {
    public UndoableEditBase(java.lang.String p0, com.exe4j.undo.EditImportance p1, com.welneria.internal.gui.tree.ExtendedTree p2, com.exe4j.undo.EditFlags p3) {}
    protected void performRedo() {}
    protected void performUndo() {}
    /** Undo and redo do what the subclass's performUndo and performRedo do. */
    @Override public void undo() { super.undo(); performUndo(); }
    @Override public void redo() { super.redo(); performRedo(); }
    public UndoableEditBase() {}
}
