// Stand-in for the desktop tool's BaseView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views;

public class BaseView extends javax.swing.JPanel {
    public BaseView(com.install4j.gui.ownerView p0) {}
    protected void addListeners() {}
    public void configChanged(com.exe4j.event.ConfigEvent p0) {}
    protected void createActions() {}
    protected void createComponents() {}
    public java.lang.String getDescription() { return ""; }
    private com.install4j.gui.ownerView _getFrame;
    public com.install4j.gui.ownerView getFrame() { if (_getFrame == null) _getFrame = new com.install4j.gui.ownerView(); return _getFrame; }
    public java.lang.String getHelpTopic() { return ""; }
    private javax.swing.Icon _icon = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
    public javax.swing.Icon getIcon() { return _icon; }
    public javax.swing.Icon getIcon(boolean p0) { return getIcon(); }
    protected java.lang.String getItemTitle() { return ""; }
    protected int indexOf(com.install4j.config.ProjectConfig p0) { return 0; }
    public boolean isEmbedded() { return false; }
    protected void layoutComponents() {}
    public void refresh() {}
    protected void registerActions() {}
    public void setActive(boolean p0) {}
    public void setIcon(javax.swing.Icon p0) { _icon = p0; }
    public void setViewEnabled(boolean p0) {}
    public void showValidationError(java.lang.String p0, java.awt.Component p1) {}
    public boolean validateInput() { return false; }
    public void viewActivated() {}
    public BaseView() {}
}
