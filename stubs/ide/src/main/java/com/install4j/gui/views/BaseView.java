// Stand-in for the desktop tool's BaseView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views;

public class BaseView extends javax.swing.JPanel {
    public void configChanged(com.exe4j.event.ConfigEvent p0) {}
    public java.lang.String getDescription() { return ""; }
    public java.lang.String getHelpTopic() { return ""; }
    private javax.swing.Icon _icon = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
    public javax.swing.Icon getIcon() { return _icon; }
    public javax.swing.Icon getIcon(boolean p0) { return getIcon(); }
    protected java.lang.String getItemTitle() { return ""; }
    /** The text of the new-item cell of the view's item list. */
    public java.lang.String getNewItemText() { return "New " + getItemTitle(); }
    protected int indexOf(com.install4j.config.ProjectConfig p0) { return 0; }
    public boolean isEmbedded() { return false; }
    public void refresh() {}
    public void setIcon(javax.swing.Icon icon) { _icon = icon; }
    public void setViewEnabled(boolean p0) {}
    /** Tells the user what is wrong and puts the focus on the component. */
    public void showValidationError(java.lang.String message, java.awt.Component component) {
        com.install4j.MessageDialogs.showMessage(this, message, null, javax.swing.JOptionPane.WARNING_MESSAGE);
        if (component != null) component.requestFocus();
    }
    private final com.install4j.gui.ownerView frame;
    private boolean created;
    public BaseView(com.install4j.gui.ownerView frame) { super(new net.miginfocom.swing.MigLayout("fill")); this.frame = frame; }
    public com.install4j.gui.ownerView getFrame() { return frame; }
    /** Builds the view's components once: actions, components, layout, listeners. */
    public void createView() {
        if (created) return;
        created = true;
        createActions(); createComponents(); layoutComponents(); addListeners(); registerActions();
    }
    public void addNotify() { super.addNotify(); createView(); }
    protected void createActions() {}
    protected void createComponents() {}
    protected void layoutComponents() {}
    protected void addListeners() {}
    protected void registerActions() {}
    /** Called when the view is shown (true) or left (false). */
    public void setActive(boolean active) { if (active) { createView(); viewActivated(); } }
    public void viewActivated() {}
    /** True when the shown values can be kept; subclasses check their fields. */
    public boolean validateInput() { return true; }
}
