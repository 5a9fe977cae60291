// Stand-in for the desktop tool's InputDialogBuilder (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class InputDialogBuilder {
    public InputDialogBuilder(com.install4j.gui.ConfigurationView p0) {}
    public com.install4j.gui.views.common.InputDialogBuilder initialValue(java.lang.String p0) { return new com.install4j.gui.views.common.InputDialogBuilder(); }
    public com.install4j.gui.views.common.InputDialogBuilder message(java.lang.String p0) { return new com.install4j.gui.views.common.InputDialogBuilder(); }
    public com.install4j.gui.views.common.InputDialogBuilder owner(com.exe4j.gui.window.WindowOwner p0) { return new com.install4j.gui.views.common.InputDialogBuilder(); }
    public java.lang.String show() { return ""; }
    public com.install4j.gui.views.common.InputDialogBuilder title(java.lang.String p0) { return new com.install4j.gui.views.common.InputDialogBuilder(); }
    public com.install4j.gui.views.common.InputDialogBuilder validator(com.welneria.internal.gui.InputDialog.Validator p0) { return new com.install4j.gui.views.common.InputDialogBuilder(); }
    public InputDialogBuilder() {}
}
