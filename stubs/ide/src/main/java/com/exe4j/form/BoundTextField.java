// Stand-in for the desktop tool's BoundTextField (framework not in the tree; see README, stubs/ide).
package com.exe4j.form;

/** A text field bound to a value: it shows the value and writes every edit back through the setter. */
public class BoundTextField extends javax.swing.JTextField {
    private java.util.function.Consumer<String> setter;

    public BoundTextField(com.welneria.internal.gui.view.ViewContext context, com.install4j.gui.ownerView frame) {
        getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            public void insertUpdate(javax.swing.event.DocumentEvent e) { store(); }
            public void removeUpdate(javax.swing.event.DocumentEvent e) { store(); }
            public void changedUpdate(javax.swing.event.DocumentEvent e) { store(); }
        });
    }
    /** Shows the getter's value; edits go to the setter. */
    @SuppressWarnings("unchecked")
    public void bind(com.exe4j.form.Property<?> getter, com.exe4j.form.Validator<?> setter) {
        this.setter = null;
        Object value = getter.get();
        setText(value == null ? "" : value.toString());
        this.setter = (java.util.function.Consumer<String>) setter;
    }
    public void setValue(java.lang.String value) { setText(value); }
    private void store() {
        if (setter != null) setter.accept(getText());
    }
    public BoundTextField() {}
}
