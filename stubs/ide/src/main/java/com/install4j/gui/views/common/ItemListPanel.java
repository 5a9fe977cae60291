// Stand-in for the desktop tool's ItemListPanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class ItemListPanel extends javax.swing.JPanel {
    public ItemListPanel(com.welneria.internal.gui.TabbedPanel p0) {}
    protected void addItemObject(java.lang.Object p0) {}
    protected com.welneria.internal.gui.renderers.ListRenderer createCellRenderer() { return null; }
    public void createItem() {}
    public java.lang.String describeAddedObject(java.lang.Object p0) { return ""; }
    public java.lang.String describeMoveDown(int p0, java.util.List p1) { return ""; }
    public java.lang.String describeMoveUp(int p0, java.util.List p1) { return ""; }
    public java.lang.String describeRemoval(int p0, java.util.List p1) { return ""; }
    protected void editItem() {}
    private java.lang.String _itemName = "";
    public java.lang.String getItemName() { return _itemName; }
    public java.lang.String getItemName(boolean p0) { return getItemName(); }
    private javax.swing.JComponent _getListComponent;
    public javax.swing.JComponent getListComponent() { if (_getListComponent == null) _getListComponent = new javax.swing.JPanel(); return _getListComponent; }
    public javax.swing.DefaultListModel<java.lang.Object> getModel() { return null; }
    public int[] getSelectedIndices() { return new int[0]; }
    public void insertItem(com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig p0) {}
    protected boolean isEditable() { return false; }
    public void modified() {}
    protected void moveDown(int[] p0, java.util.List p1) {}
    protected void moveUp(int[] p0, java.util.List p1) {}
    protected void removeItems(int[] p0, java.util.List p1) {}
    public void setItemName(java.lang.String p0) { _itemName = p0; }
    public boolean isShowIds() { return false; }
    private java.util.List<com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig> items = new java.util.ArrayList<>();
    public java.util.List<com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig> getItems() { return items; }
    public void setItems(java.util.List<com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig> items) { this.items = new java.util.ArrayList<>(items); }
    public ItemListPanel() {}
}
