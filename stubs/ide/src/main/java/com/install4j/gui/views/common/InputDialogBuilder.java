// Stand-in for the desktop tool's InputDialogBuilder (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class InputDialogBuilder {
    public InputDialogBuilder(com.install4j.gui.ConfigurationView p0) {}
    public <R> R initialValue(java.lang.String p0) { return null; }
    private com.install4j.gui.views.common.InputDialogBuilder _message;
    public com.install4j.gui.views.common.InputDialogBuilder message(java.lang.String p0) { if (_message == null) _message = new com.install4j.gui.views.common.InputDialogBuilder(); return _message; }
    public java.lang.String show() { return ""; }
    private com.install4j.gui.views.common.InputDialogBuilder _title;
    public com.install4j.gui.views.common.InputDialogBuilder title(java.lang.String p0) { if (_title == null) _title = new com.install4j.gui.views.common.InputDialogBuilder(); return _title; }
    public InputDialogBuilder() {}
}
