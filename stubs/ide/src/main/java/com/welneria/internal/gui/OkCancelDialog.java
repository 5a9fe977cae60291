// Stand-in for the desktop tool's OkCancelDialog (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class OkCancelDialog extends com.welneria.internal.gui.BaseDialog {
    public OkCancelDialog(com.install4j.gui.ConfigurationView p0) { super((java.awt.Component) p0);}
    public java.awt.Component wrapTextField(java.awt.Component field) { return field; }
    public java.awt.Component wrapTextField(java.awt.Component field, Object chooser) { return field; }
    /** OK applies the changes; applying them closes the dialog as OK, so a subclass that finds its input invalid and skips super keeps it open. */
    protected void onOk() { applyChanges(); }
    protected void applyChanges() { super.onOk(); }
    public OkCancelDialog() { super((java.awt.Component) null); }
}
