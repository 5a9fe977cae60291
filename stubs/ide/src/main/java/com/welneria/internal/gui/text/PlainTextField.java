// Stand-in for the desktop tool's PlainTextField (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.text;

public class PlainTextField extends javax.swing.JTextField {
    public PlainTextField(java.lang.String p0) { super(p0);}
    public PlainTextField() {}
}
