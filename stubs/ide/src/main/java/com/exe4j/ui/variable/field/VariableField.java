// Stand-in for the desktop tool's VariableField (framework not in the tree; see README, stubs/ide).
package com.exe4j.ui.variable.field;

public class VariableField extends javax.swing.JTextField {
    public VariableField(com.install4j.gui.views.settings.editors.PropertyEditor p0, java.util.function.BiConsumer<Object, Object> p1) {}
    public void clear() {}
    private java.lang.Object _value;
    public <R> R getValue() { return (R) _value; }
    private java.lang.Object _variableName;
    public <R> R getVariableName() { return (R) _variableName; }
    public void setValue(java.lang.Object p0) { _value = p0; }
    public void setVariableName(java.lang.Object p0) { _variableName = p0; }
    public VariableField() {}
}
