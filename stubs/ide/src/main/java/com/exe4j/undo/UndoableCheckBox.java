// Stand-in for the desktop tool's UndoableCheckBox (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class UndoableCheckBox extends com.exe4j.controls.BoundCheckBox {
    public UndoableCheckBox(java.lang.String p0, java.util.function.Supplier<?> p1, com.exe4j.undo.EditSupport p2) { super(p0);}
    public UndoableCheckBox(java.lang.String p0, java.util.function.Supplier<?> p1, com.install4j.gui.ConfigurationView p2) { super(p0);}
    public UndoableCheckBox() {}
}
