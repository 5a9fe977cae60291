// Stand-in for the desktop tool's VariableField (framework not in the tree; see README, stubs/ide).
package com.exe4j.ui.variable.field;

public class VariableField extends javax.swing.JTextField {
    public VariableField(com.install4j.gui.views.settings.editors.PropertyEditor p0, java.lang.Object p1) {}
    public void clear() {}
    private java.lang.Object _value;
    public java.lang.Object getValue() { return _value; }
    private java.lang.Object _variableName;
    public java.lang.Object getVariableName() { return _variableName; }
    public void setValue(java.lang.Object p0) { _value = p0; }
    public void setVariableName(java.lang.Object p0) { _variableName = p0; }
    public VariableField() {}
}
