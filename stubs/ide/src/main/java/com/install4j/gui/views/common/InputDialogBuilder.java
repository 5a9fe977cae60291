// Stand-in for the desktop tool's InputDialogBuilder (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

/** Collects the settings of an input dialog; show opens it and answers the text, null when cancelled. */
public class InputDialogBuilder {
    private java.awt.Component owner;
    private String message = "";
    private String title = "";
    private String initialValue = "";
    private com.welneria.internal.gui.InputDialog.Validator validator;
    public InputDialogBuilder(com.install4j.gui.ConfigurationView owner) { this.owner = owner; }
    public com.install4j.gui.views.common.InputDialogBuilder initialValue(java.lang.String initialValue) { this.initialValue = initialValue; return this; }
    public com.install4j.gui.views.common.InputDialogBuilder message(java.lang.String message) { this.message = message; return this; }
    public com.install4j.gui.views.common.InputDialogBuilder owner(com.exe4j.gui.window.WindowOwner owner) { if (owner instanceof java.awt.Component) this.owner = (java.awt.Component) owner; return this; }
    public com.install4j.gui.views.common.InputDialogBuilder title(java.lang.String title) { this.title = title; return this; }
    public com.install4j.gui.views.common.InputDialogBuilder validator(com.welneria.internal.gui.InputDialog.Validator validator) { this.validator = validator; return this; }
    public java.lang.String show() {
        com.welneria.internal.gui.InputDialog dialog = new com.welneria.internal.gui.InputDialog(owner, title, message, initialValue, validator);
        dialog.setVisible(true);
        return dialog.isCanceled() ? null : dialog.getValue();
    }
    public InputDialogBuilder() {}
}
