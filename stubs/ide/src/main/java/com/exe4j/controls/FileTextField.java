// Stand-in for the desktop tool's FileTextField (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public class FileTextField extends javax.swing.JTextField {
    public FileTextField(com.install4j.gui.views.StepView p0, com.install4j.gui.ownerView p1) {}
    public void setPath(java.lang.String path) { setText(path); }
    /** Shows the model value and writes every change back to the model. */
    public void bind(java.util.function.Supplier<String> getter, java.util.function.Consumer<String> setter) {
        setText(getter.get());
        getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            public void insertUpdate(javax.swing.event.DocumentEvent e) { setter.accept(getText()); }
            public void removeUpdate(javax.swing.event.DocumentEvent e) { setter.accept(getText()); }
            public void changedUpdate(javax.swing.event.DocumentEvent e) { setter.accept(getText()); }
        });
    }
    public FileTextField() {}
}
