// Stand-in for the desktop tool's SimpleTextField (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.field;

public class SimpleTextField extends javax.swing.JTextField {
    public SimpleTextField(java.lang.String p0) { super(p0);}
    public SimpleTextField() {}
}
