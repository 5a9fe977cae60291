// Stand-in for the desktop tool's BoundTextField (framework not in the tree; see README, stubs/ide).
package com.exe4j.form;

public class BoundTextField extends javax.swing.JTextField {
    public BoundTextField(com.welneria.internal.gui.view.ViewContext p0, com.install4j.gui.ownerView p1) {}
    public void bind(com.exe4j.form.Property<?> p0, com.exe4j.form.Validator<?> p1) {}
    public void setValue(java.lang.String p0) {}
    public BoundTextField() {}
}
