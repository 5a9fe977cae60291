// Stand-in for the desktop tool's ComponentEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

/** An undoable edit of a view's component: undo and redo run the subclass's undoChange and redoChange. */
public class ComponentEdit extends javax.swing.undo.AbstractUndoableEdit {
    public ComponentEdit(java.lang.Object p0, java.lang.Object p1, javax.swing.JButton p2, com.install4j.gui.ownerView p3, boolean p4) {}
    public void redoChange() {}
    public void undoChange() {}
    public void undo() { super.undo(); undoChange(); }
    public void redo() { super.redo(); redoChange(); }
    public ComponentEdit() {}
}
