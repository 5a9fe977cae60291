// Stand-in for the desktop tool's BeanPropertyPane (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class BeanPropertyPane<T> extends javax.swing.JPanel {
    public void commitEdits() {}
    public static <R> R findDescriptor(java.lang.String p0, java.beans.PropertyDescriptor[] p1) { return null; }
    private com.install4j.config.beans.Setting _getBeanConfig;
    public com.install4j.config.beans.Setting getBeanConfig() { if (_getBeanConfig == null) _getBeanConfig = new com.install4j.config.beans.Setting(); return _getBeanConfig; }
    private com.install4j.gui.views.installer.beans.BeanEditorPane _getEditorPane;
    public com.install4j.gui.views.installer.beans.BeanEditorPane getEditorPane() { if (_getEditorPane == null) _getEditorPane = new com.install4j.gui.views.installer.beans.BeanEditorPane(); return _getEditorPane; }
    public <R> R getPropertyTable() { return null; }
    public void prepareCategory(com.jidesoft.grid.Property p0) {}
    public void stopEditing() {}
}
