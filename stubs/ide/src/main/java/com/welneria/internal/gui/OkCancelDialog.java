// Stand-in for the desktop tool's OkCancelDialog (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class OkCancelDialog extends com.welneria.internal.gui.BaseDialog {
    public OkCancelDialog(com.install4j.gui.ConfigurationView p0) { super((java.awt.Component) p0);}
    public java.lang.Object DIRECTORIES;
    public java.lang.Object FILES;
    protected void applyChanges() {}
    private javax.swing.JComponent _createEntryContent;
    protected javax.swing.JComponent createEntryContent() { if (_createEntryContent == null) _createEntryContent = new javax.swing.JPanel(); return _createEntryContent; }
    protected void initComponents() {}
    protected void initLayout() {}
    public java.awt.PopupMenu wrapTextField(java.awt.Component p0) { return null; }
    public java.awt.PopupMenu wrapTextField(java.awt.Component p0, java.lang.Object p1) { return null; }
    public OkCancelDialog() { super((java.awt.Component) null); }
}
