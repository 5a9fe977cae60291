// Stand-in for the desktop tool's AbstractListEditor (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.lists.editor;

import com.welneria.internal.gui.SimpleAction;
import com.welneria.internal.gui.buttons.ButtonPanelBuilder;
import com.welneria.internal.gui.buttons.ToolbarBuilder;

/** A list of items with a toolbar and buttons for add, remove, edit, enable, disable and move; the subclass makes the changes. */
public class AbstractListEditor extends javax.swing.JPanel {
    public static final String ADD_BUTTON = "addButton";
    public static final String REMOVE_BUTTON = "removeButton";
    public static final String EDIT_BUTTON = "editButton";
    public static final String ITEM_LIST = "itemList";
    protected void addButtons(ButtonPanelBuilder builder) {
        builder.addButton(getAddAction(), ButtonPanelBuilder.MAIN_SECTION);
        if (isRemoveSupported()) builder.addButton(getRemoveAction(), ButtonPanelBuilder.MAIN_SECTION);
    }
    protected void addItemObject(java.lang.Object p0) {}
    public void addNewItem() {}
    protected void buildToolbar(ToolbarBuilder builder) {}
    protected void createActions() {
        addAction = new ListAction("Add", ADD_BUTTON, this::addNewItem);
        removeAction = new ListAction("Remove", REMOVE_BUTTON, () -> removeItems(getSelectedIndices(), items));
        editAction = new ListAction("Edit", EDIT_BUTTON, this::edit);
        enableAction = new ListAction("Enable", "enableButton", () -> setSelectionEnabled(true));
        disableAction = new ListAction("Disable", "disableButton", () -> setSelectionEnabled(false));
        moveUpAction = new ListAction("Move Up", "moveUpButton", () -> moveUpItems(getSelectedIndices(), items));
        moveDownAction = new ListAction("Move Down", "moveDownButton", () -> moveDownItems(getSelectedIndices(), items));
    }
    private com.welneria.internal.gui.renderers.ItemRenderer _createRenderer;
    protected com.welneria.internal.gui.renderers.ItemRenderer createRenderer() { if (_createRenderer == null) _createRenderer = new com.welneria.internal.gui.renderers.ItemRenderer(); return _createRenderer; }
    protected void edit() {}
    private SimpleAction addAction, removeAction, editAction, enableAction, disableAction, moveUpAction, moveDownAction;
    public SimpleAction getAddAction() { return addAction; }
    public java.lang.String getAddedTextObject(java.lang.Object p0) { return ""; }
    public javax.swing.Action getDisableAction() { return disableAction; }
    public java.lang.String getDisabledText(int p0, java.util.List p1) { return ""; }
    public javax.swing.Action getEditAction() { return editAction; }
    public java.lang.String getEditedTextObject(java.lang.Object p0) { return ""; }
    public javax.swing.Action getEnableAction() { return enableAction; }
    public java.lang.String getEnabledText(int p0, java.util.List p1) { return ""; }
    private java.lang.String _itemName = "";
    public java.lang.String getItemName() { return _itemName; }
    public java.lang.String getItemName(boolean p0) { return getItemName(); }
    public SimpleAction getMoveDownAction() { return moveDownAction; }
    public SimpleAction getMoveUpAction() { return moveUpAction; }
    public java.lang.String getMovedDownText(int p0, java.util.List p1) { return ""; }
    public java.lang.String getMovedUpText(int p0, java.util.List p1) { return ""; }
    public SimpleAction getRemoveAction() { return removeAction; }
    public java.lang.String getRemovedText(int p0, java.util.List p1) { return ""; }
    protected boolean isMoveSupported() { return false; }
    protected boolean isRemoveSupported() { return false; }
    public void modified() {}
    protected void moveDownItems(int[] p0, java.util.List p1) {}
    protected void moveUpItems(int[] p0, java.util.List p1) {}
    protected void removeItems(int[] p0, java.util.List p1) {}
    public void setEnabledFor(int[] p0, boolean p1) {}
    public void setItemName(java.lang.String itemName) { _itemName = itemName; }
    protected void setItemsEnabled(int[] p0, java.util.List p1, boolean p2) {}
    /** Enables or disables the selected items (the subclass records the change). */
    public void setSelectionEnabled(boolean enabled) { setItemsEnabled(getSelectedIndices(), items, enabled); updateActionStates(); }
    /** Remove, edit, enable, disable and moves need a selection. */
    protected void updateActionStates() {
        boolean selection = !list.isSelectionEmpty();
        for (SimpleAction action : new SimpleAction[] {removeAction, editAction, enableAction, disableAction, moveUpAction, moveDownAction}) action.setEnabled(selection);
        moveUpAction.setEnabled(isMoveSupported() && selection && list.getMinSelectionIndex() > 0);
        moveDownAction.setEnabled(isMoveSupported() && selection && list.getMaxSelectionIndex() < items.size() - 1);
    }
    private java.util.List<Object> items = new java.util.ArrayList<>();
    private final javax.swing.DefaultListModel<Object> listModel = new javax.swing.DefaultListModel<>();
    private final javax.swing.JList<Object> list = new javax.swing.JList<>(listModel);
    private boolean created;
    public AbstractListEditor(Object parent) { super(new java.awt.BorderLayout()); list.setName(ITEM_LIST); }
    /** Built once, when first shown: actions, toolbar, the list with the editor's renderer, buttons. */
    public void addNotify() {
        super.addNotify();
        if (!created) {
            created = true;
            createActions();
            javax.swing.JToolBar toolbar = new javax.swing.JToolBar();
            toolbar.setFloatable(false);
            buildToolbar(new ToolbarBuilder(toolbar));
            add(toolbar, java.awt.BorderLayout.NORTH);
            list.setCellRenderer(createRenderer());
            list.addListSelectionListener(e -> updateActionStates());
            list.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent e) { if (e.getClickCount() == 2 && !list.isSelectionEmpty()) edit(); }
            });
            add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
            javax.swing.JPanel buttons = new javax.swing.JPanel();
            buttons.setLayout(new javax.swing.BoxLayout(buttons, javax.swing.BoxLayout.Y_AXIS));
            addButtons(new ButtonPanelBuilder(buttons));
            add(buttons, java.awt.BorderLayout.EAST);
            updateActionStates();
        }
    }
    /** Shows and edits this list (the project's own). */
    @SuppressWarnings("unchecked") public void setItems(java.util.List<?> items) { this.items = (java.util.List<Object>) items; reloadItems(); }
    /** Shows the items again after the list changed, keeping the selected ones selected. */
    public void reloadItems() {
        java.util.List<Object> selected = list.getSelectedValuesList();
        listModel.clear();
        listModel.addAll(items);
        for (Object item : selected) if (items.contains(item)) list.addSelectionInterval(items.indexOf(item), items.indexOf(item));
        if (created) updateActionStates();
    }
    @SuppressWarnings("rawtypes") public java.util.List getItems() { return items; }
    @SuppressWarnings("rawtypes") public java.util.List getSelectedItems() { return list.getSelectedValuesList(); }
    public int[] getSelectedIndices() { return list.getSelectedIndices(); }
    public void insertItem(Object item) { items.add(item); listModel.addElement(item); }
    public void selectItem(Object item) { list.setSelectedValue(item, true); }
    public void itemChanged(Object item) { list.repaint(); }

    private static class ListAction extends SimpleAction {
        private final Runnable command;
        ListAction(String name, String componentName, Runnable command) { this.command = command; setActionName(name); putValue("componentName", componentName); }
        public void actionPerformed(java.awt.event.ActionEvent e) { command.run(); }
    }
}
