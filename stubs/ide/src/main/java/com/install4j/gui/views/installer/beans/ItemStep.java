// Stand-in for the desktop tool's ItemStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class ItemStep extends javax.swing.JPanel {
    public ItemStep(com.install4j.gui.views.installer.beans.ConfigStep p0) {}
    public void addFormComponentCustomizer() {}
    private com.install4j.gui.views.installer.pages.Page _getComponent;
    public com.install4j.gui.views.installer.pages.Page getComponent() { if (_getComponent == null) _getComponent = new com.install4j.gui.views.installer.pages.Page(); return _getComponent; }
    public com.install4j.config.beans.ItemType getItemType() { return com.install4j.config.beans.ItemType.SCREEN; }
    private com.install4j.gui.views.installer.pages.PageType _getPanelType;
    public com.install4j.gui.views.installer.pages.PageType getPanelType() { if (_getPanelType == null) _getPanelType = new com.install4j.gui.views.installer.pages.PageType(); return _getPanelType; }
    private com.install4j.config.beans.Scope _getScope;
    public com.install4j.config.beans.Scope getScope() { if (_getScope == null) _getScope = new com.install4j.config.beans.Scope(); return _getScope; }
    private com.install4j.config.beans.Setting selectedItem;
    public <R> R getSelectedItem() { return (R) selectedItem; }
    private com.install4j.config.beans.StyleSetting _getSelectedStyle;
    protected com.install4j.config.beans.StyleSetting getSelectedStyle() { if (_getSelectedStyle == null) _getSelectedStyle = new com.install4j.config.beans.StyleSetting(); return _getSelectedStyle; }
    public void initBean(com.install4j.config.beans.Setting p0) { selectedItem = p0; }
    protected void loadItems(java.util.List p0) {}
    public boolean navigateTo(java.util.List p0) { return false; }
    protected com.install4j.config.beans.Setting toEditable(com.install4j.config.beans.Setting p0) { return new com.install4j.config.beans.Setting(); }
    public ItemStep() {}
}
