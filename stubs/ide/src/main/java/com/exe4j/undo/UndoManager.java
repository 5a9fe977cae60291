// Stand-in for the desktop tool's UndoManager (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class UndoManager {
    public void addEdit(java.lang.Object p0) {}
    public void addPropertyEdit(java.lang.Object p0, java.lang.Runnable p1, java.lang.Runnable p2, java.util.function.Consumer<?> p3, com.install4j.gui.views.StepView p4, javax.swing.JButton p5, java.lang.Object p6) {}
    public java.util.List getUndoQueue() { return new java.util.ArrayList<>(); }
    public void registerEdit(com.exe4j.undo.ComponentEdit p0) {}
}
