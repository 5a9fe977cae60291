// Stand-in for the desktop tool's TextCellEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.editors;

public class TextCellEditor extends javax.swing.DefaultCellEditor {
    public TextCellEditor(java.lang.Class<?> p0, com.exe4j.gui.context.EditorContext p1) { super(new javax.swing.JTextField());}
    public TextCellEditor() { super(new javax.swing.JTextField()); }
}
