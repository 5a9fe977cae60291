// Stand-in for the desktop tool's ItemListPanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class ItemListPanel extends javax.swing.JPanel {
    private final javax.swing.DefaultListModel<java.lang.Object> model = new javax.swing.DefaultListModel<>();
    private final javax.swing.JList<java.lang.Object> list = new javax.swing.JList<>(model);
    /** The items' list (shown by the subclass's renderer) with buttons that create, edit and remove items. */
    public ItemListPanel(com.welneria.internal.gui.TabbedPanel p0) {
        super(new java.awt.BorderLayout());
        com.welneria.internal.gui.renderers.ListRenderer renderer = createCellRenderer();
        if (renderer instanceof javax.swing.ListCellRenderer) list.setCellRenderer((javax.swing.ListCellRenderer<Object>) renderer);
        add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
        javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        addButton(buttons, "Add", "addButton", this::createItem);
        addButton(buttons, "Edit", "editButton", this::editItem);
        addButton(buttons, "Remove", "removeButton", () -> removeItems(getSelectedIndices(), list.getSelectedValuesList()));
        add(buttons, java.awt.BorderLayout.SOUTH);
    }
    private void addButton(javax.swing.JPanel buttons, String text, String name, Runnable action) {
        javax.swing.JButton button = new javax.swing.JButton(text);
        button.setName(name);
        button.addActionListener(e -> action.run());
        buttons.add(button);
    }
    protected void addItemObject(java.lang.Object item) { model.addElement(item); }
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
    public javax.swing.JComponent getListComponent() { return list; }
    public javax.swing.DefaultListModel<java.lang.Object> getModel() { return model; }
    public int[] getSelectedIndices() { return list.getSelectedIndices(); }
    public void insertItem(com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig item) { addItemObject(item); }
    protected boolean isEditable() { return false; }
    public void modified() {}
    protected void moveDown(int[] p0, java.util.List p1) {}
    protected void moveUp(int[] p0, java.util.List p1) {}
    protected void removeItems(int[] p0, java.util.List p1) {}
    public void setItemName(java.lang.String itemName) { _itemName = itemName; }
    public boolean isShowIds() { return false; }
    public java.util.List<com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig> getItems() { return (java.util.List) java.util.Collections.list(model.elements()); }
    public void setItems(java.util.List<com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig> items) { model.clear(); model.addAll(items); }
    public ItemListPanel() {}
}
