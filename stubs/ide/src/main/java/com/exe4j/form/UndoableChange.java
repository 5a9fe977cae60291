// Stand-in for the desktop tool's UndoableChange (framework not in the tree; see README, stubs/ide).
package com.exe4j.form;

public class UndoableChange extends javax.swing.undo.AbstractUndoableEdit {
    public UndoableChange(java.lang.String p0, com.exe4j.form.ChangeIcon p1, com.welneria.internal.gui.tree.ToggleTree p2, com.exe4j.form.ChangeOptions p3) {}
    protected void applyChange() {}
    public <R> R getTarget() { return null; }
    protected void revertChange() {}
    public UndoableChange() {}
}
