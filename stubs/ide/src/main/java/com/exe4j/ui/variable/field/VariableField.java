// Stand-in for the desktop tool's VariableField (framework not in the tree; see README, stubs/ide).
package com.exe4j.ui.variable.field;

/** A variable's name and value in two text fields, bound by the editor that holds them. */
public class VariableField extends javax.swing.JPanel {
    public static final String NAME_FIELD = "variableName";
    public static final String VALUE_FIELD = "variableValue";
    private final javax.swing.JTextField nameField = new javax.swing.JTextField(20);
    private final javax.swing.JTextField valueField = new javax.swing.JTextField(20);

    public VariableField(com.install4j.gui.views.settings.editors.PropertyEditor editor, java.util.function.BiConsumer<Object, Object> binder) {
        super(new net.miginfocom.swing.MigLayout("insets 0, wrap 2", "[][grow,fill]"));
        add(new javax.swing.JLabel("Variable name:"));
        add(nameField);
        add(new javax.swing.JLabel("Value:"));
        add(valueField);
        binder.accept(nameField, NAME_FIELD);
        binder.accept(valueField, VALUE_FIELD);
    }
    public void clear() {
        nameField.setText("");
        valueField.setText("");
    }
    public String getValue() { return valueField.getText(); }
    public String getVariableName() { return nameField.getText().trim(); }
    public void setValue(String value) { valueField.setText(value); }
    public void setVariableName(String name) { nameField.setText(name); }
}
