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
    public javax.swing.JPanel createTitledPanel(java.lang.String p0) { return new javax.swing.JPanel(); }
    public <R> R getOwnerWindow() { return null; }
    public java.lang.String getTitle() { return ""; }
    public void initLayout() {}
    protected boolean isScrollable() { return false; }
    public void notifyChanged() {}
    public void updateFromConfig(boolean p0) {}
    public javax.swing.JComponent wrapTextField(java.lang.Object p0) { return new javax.swing.JPanel(); }
    public StepView() {}
}
