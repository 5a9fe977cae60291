// Stand-in for the desktop tool's AbstractListEditor (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.lists.editor;

public class AbstractListEditor extends javax.swing.JPanel {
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
    public <R> R getMoveDownAction() { return null; }
    public <R> R getMoveUpAction() { return null; }
    public java.lang.String getMovedDownText(int p0, java.util.List p1) { return ""; }
    public java.lang.String getMovedUpText(int p0, java.util.List p1) { return ""; }
    public <R> R getRemoveAction() { return null; }
    public java.lang.String getRemovedText(int p0, java.util.List p1) { return ""; }
    protected boolean isMoveSupported() { return false; }
    protected boolean isRemoveSupported() { return false; }
    public void modified() {}
    protected void moveDownItems(int[] p0, java.util.List p1) {}
    protected void moveUpItems(int[] p0, java.util.List p1) {}
    protected void removeItems(int[] p0, java.util.List p1) {}
    public void setEnabledFor(int[] p0, boolean p1) {}
    public void setItemName(java.lang.String p0) { _itemName = p0; }
    protected void setItemsEnabled(int[] p0, java.util.List p1, boolean p2) {}
    public void setSelectionEnabled(boolean p0) {}
    protected void updateActionStates() {}
    private final java.util.List<Object> items = new java.util.ArrayList<>();
    private final javax.swing.DefaultListModel<Object> listModel = new javax.swing.DefaultListModel<>();
    private final javax.swing.JList<Object> list = new javax.swing.JList<>(listModel);
    private boolean created;
    public AbstractListEditor(Object parent) { super(new java.awt.BorderLayout()); }
    /** Built once, when first shown: actions, then the list with the editor's renderer. */
    public void addNotify() {
        super.addNotify();
        if (!created) {
            created = true;
            createActions();
            list.setCellRenderer(createRenderer());
            add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
        }
    }
    @SuppressWarnings("rawtypes") public java.util.List getItems() { return items; }
    @SuppressWarnings("rawtypes") public java.util.List getSelectedItems() { return list.getSelectedValuesList(); }
    public int[] getSelectedIndices() { return list.getSelectedIndices(); }
    public void insertItem(Object item) { items.add(item); listModel.addElement(item); }
    public void selectItem(Object item) { list.setSelectedValue(item, true); }
    public void itemChanged(Object item) { list.repaint(); }
}
