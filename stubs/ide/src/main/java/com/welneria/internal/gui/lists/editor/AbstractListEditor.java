// Stand-in for the desktop tool's AbstractListEditor (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.lists.editor;

public class AbstractListEditor extends javax.swing.JPanel {
    public AbstractListEditor(com.install4j.gui.views.codesigning.SettingsStepView p0) {}
    protected void addButtons(com.welneria.internal.gui.buttons.ButtonPanelBuilder p0) {}
    protected void addItemObject(java.lang.Object p0) {}
    public void addNewItem() {}
    protected void buildToolbar(com.welneria.internal.gui.buttons.ToolbarBuilder p0) {}
    protected void createActions() {}
    private com.welneria.internal.gui.renderers.ItemRenderer _createRenderer;
    protected com.welneria.internal.gui.renderers.ItemRenderer createRenderer() { if (_createRenderer == null) _createRenderer = new com.welneria.internal.gui.renderers.ItemRenderer(); return _createRenderer; }
    protected void edit() {}
    public <R> R getAddAction() { return null; }
    public java.lang.String getAddedTextObject(java.lang.Object p0) { return ""; }
    public javax.swing.Action getDisableAction() { return null; }
    public java.lang.String getDisabledText(int p0, java.util.List p1) { return ""; }
    public javax.swing.Action getEditAction() { return null; }
    public java.lang.String getEditedTextObject(java.lang.Object p0) { return ""; }
    public javax.swing.Action getEnableAction() { return null; }
    public java.lang.String getEnabledText(int p0, java.util.List p1) { return ""; }
    private java.lang.String _itemName = "";
    public java.lang.String getItemName() { return _itemName; }
    public java.lang.String getItemName(boolean p0) { return getItemName(); }
    private java.util.List _getItems;
    public java.util.List getItems() { if (_getItems == null) _getItems = new java.util.ArrayList<>(); return _getItems; }
    public <R> R getMoveDownAction() { return null; }
    public <R> R getMoveUpAction() { return null; }
    public java.lang.String getMovedDownText(int p0, java.util.List p1) { return ""; }
    public java.lang.String getMovedUpText(int p0, java.util.List p1) { return ""; }
    public <R> R getRemoveAction() { return null; }
    public java.lang.String getRemovedText(int p0, java.util.List p1) { return ""; }
    public int[] getSelectedIndices() { return new int[0]; }
    private java.util.List<com.install4j.config.merge.MergedProject> _getSelectedItems;
    public java.util.List<com.install4j.config.merge.MergedProject> getSelectedItems() { if (_getSelectedItems == null) _getSelectedItems = new java.util.ArrayList<>(); return _getSelectedItems; }
    public void insertItem(com.install4j.config.merge.MergedProject p0) {}
    protected boolean isMoveSupported() { return false; }
    protected boolean isRemoveSupported() { return false; }
    public void itemChanged(com.install4j.config.merge.MergedProject p0) {}
    public void modified() {}
    protected void moveDownItems(int[] p0, java.util.List p1) {}
    protected void moveUpItems(int[] p0, java.util.List p1) {}
    protected void removeItems(int[] p0, java.util.List p1) {}
    public void selectItem(java.lang.Object p0) {}
    public void setEnabledFor(int[] p0, boolean p1) {}
    public void setItemName(java.lang.String p0) { _itemName = p0; }
    protected void setItemsEnabled(int[] p0, java.util.List p1, boolean p2) {}
    public void setSelectionEnabled(boolean p0) {}
    protected void updateActionStates() {}
    public AbstractListEditor() {}
}
