// Stand-in for the desktop tool's StepView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views;

public class StepView extends com.install4j.gui.views.BaseView {
    public javax.swing.JPanel createTitledPanel(java.lang.String p0) { return new javax.swing.JPanel(); }
    public <R> R getOwnerWindow() { return null; }
    public java.lang.String getTitle() { return ""; }
    protected boolean isScrollable() { return false; }
    public void notifyChanged() {}
    public void updateFromConfig(boolean p0) {}
    public javax.swing.JComponent wrapTextField(java.lang.Object p0) { return new javax.swing.JPanel(); }
    public StepView(com.install4j.gui.ownerView frame) { super(frame); }
    public void loadValues(boolean newObject) { updateFromConfig(newObject); }
    public void saveValues() {}
    /** Step pages are laid out by MigLayout. */
    protected void initLayout() { setLayout(new net.miginfocom.swing.MigLayout("fillx, wrap 2", "[][grow,fill]")); }
}
