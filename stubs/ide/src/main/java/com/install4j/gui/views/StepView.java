// Stand-in for the desktop tool's StepView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views;

public class StepView extends com.install4j.gui.views.BaseView {
    public StepView(com.install4j.gui.ownerView p0) { super(p0);}
    public java.lang.Object EXECUTABLE;
    public java.lang.Object LABEL;
    public java.lang.Object PKCS11;
    public java.lang.Object PKCS12;
    public java.lang.Object SERIAL;
    public java.lang.Object WINDOWS;
    private javax.swing.JPanel _createTitledPanel;
    public javax.swing.JPanel createTitledPanel(java.lang.String p0) { if (_createTitledPanel == null) _createTitledPanel = new javax.swing.JPanel(); return _createTitledPanel; }
    public java.lang.Object getOwnerWindow() { return null; }
    public java.lang.String getTitle() { return ""; }
    public void initLayout() {}
    protected boolean isScrollable() { return false; }
    public void notifyChanged() {}
    public void updateFromConfig(boolean p0) {}
    private javax.swing.JComponent _wrapTextField;
    public javax.swing.JComponent wrapTextField(java.lang.Object p0) { if (_wrapTextField == null) _wrapTextField = new javax.swing.JPanel(); return _wrapTextField; }
    public StepView() {}
}
