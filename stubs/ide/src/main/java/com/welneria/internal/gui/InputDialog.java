// Stand-in for the desktop tool's InputDialog (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

/** Asks for one line of text; OK closes the dialog only when the validator accepts the text. */
public class InputDialog extends com.welneria.internal.gui.BaseDialog {
    public static final String INPUT_FIELD_NAME = "inputField";
    private final String message;
    private final javax.swing.JTextField inputField = new javax.swing.JTextField(30);
    private final Validator validator;
    public InputDialog(java.awt.Component owner, String title, String message, String initialValue, Validator validator) {
        super(owner);
        setTitle(title);
        this.message = message;
        this.validator = validator;
        inputField.setName(INPUT_FIELD_NAME);
        inputField.setText(initialValue);
        setupDialog();
    }
    @Override
    protected javax.swing.JComponent createContent() {
        javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout(0, 5));
        panel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new javax.swing.JLabel(message), java.awt.BorderLayout.NORTH);
        panel.add(inputField, java.awt.BorderLayout.CENTER);
        return panel;
    }
    @Override
    protected void onOk() {
        if (validator == null || validator.isValidInputText(getValue(), this)) {
            super.onOk();
        }
    }
    public String getValue() { return inputField.getText(); }
    public static class Validator {
        public boolean isValidInputText(java.lang.String p0, com.welneria.internal.gui.InputDialog p1) { return false; }
    }
}
