// Stand-in for the desktop tool's ComponentEdit (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class ComponentEdit extends javax.swing.undo.AbstractUndoableEdit {
    public ComponentEdit(java.lang.String p0, com.exe4j.undo.EditContext p1, javax.swing.JButton p2, com.exe4j.undo.UndoHandler p3) {}
    public ComponentEdit(java.lang.String p0, com.exe4j.undo.EditContext p1, com.welneria.internal.gui.properties.BasicPropertyTable p2, com.exe4j.undo.UndoHandler p3, boolean p4) {}
    public ComponentEdit(java.lang.String p0, com.exe4j.undo.EditContext p1, javax.swing.JButton p2, com.exe4j.undo.UndoHandler p3, boolean p4) {}
    protected void applyEdit() {}
    protected void revertEdit() {}
    public ComponentEdit() {}
}
