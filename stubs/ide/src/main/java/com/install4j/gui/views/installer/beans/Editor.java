// Stand-in for the desktop tool's Editor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

/**
 * The list of a step's beans: a tool bar (an add button with the add menu, the editor's buttons) over the
 * step's item tree, whose rows are the editor's rows. Changes go to the step's item store.
 */
public class Editor extends com.welneria.internal.gui.components.list.ListComponent<Item> {
    private ConfigStep configStep;
    private final com.welneria.internal.gui.buttons.ButtonBar toolbar = new com.welneria.internal.gui.buttons.ButtonBar(false);
    private final javax.swing.JPopupMenu addMenu = new javax.swing.JPopupMenu();
    private final javax.swing.JPopupMenu contextMenu = new javax.swing.JPopupMenu();
    public Editor(com.install4j.gui.views.installer.beans.ConfigStep configStep) {
        super();
        this.configStep = configStep;
        setLayout(new java.awt.BorderLayout());
    }
    public int basePriority = 0;
    protected boolean acceptsBean(com.install4j.api.beans.Bean p0) { return false; }
    /** An action of the editor's context menu; its key works while the list has the focus. */
    public void addAction(javax.swing.Action action) {
        contextMenu.add(action);
        Object key = action.getValue(javax.swing.Action.ACCELERATOR_KEY);
        if (key instanceof javax.swing.KeyStroke) {
            getTree().getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put((javax.swing.KeyStroke) key, action);
            getTree().getActionMap().put(action, action);
        }
    }
    /** The add button (its menu holds what addMenuItems puts there) and the remove button. */
    protected void addButtons(com.welneria.internal.gui.buttons.ButtonBar toolbar) {
        javax.swing.JButton add = new javax.swing.JButton("Add");
        add.setName("addButton");
        add.addActionListener(e -> addMenu.show(add, 0, add.getHeight()));
        toolbar.addButton(add, com.welneria.internal.gui.buttons.ButtonBar.FIRST);
        javax.swing.JButton remove = new javax.swing.JButton("Remove");
        remove.setName("removeButton");
        remove.addActionListener(e -> removeSelectedItems());
        toolbar.addButton(remove, com.welneria.internal.gui.buttons.ButtonBar.FIRST);
    }
    /** The comment asked for goes to the selected items. */
    public void addComments() {
        java.util.List<Item> items = getSelectedItems();
        if (items.isEmpty()) return;
        String comment = javax.swing.JOptionPane.showInputDialog(this, "Comment:", items.get(0).getSetting().getComment());
        if (comment != null) setComments(items, comment, "Add comments");
    }
    private void setComments(java.util.List<Item> items, String comment, String presentationName) {
        for (Item item : items) {
            com.install4j.config.beans.Setting setting = item.getSetting();
            configStep.getUndoManager().addPropertyEdit(setting::getComment, setting::setComment, () -> comment, value -> refreshView(), this, setting, presentationName);
            setting.setComment(comment);
        }
        refreshView();
        modified();
    }
    protected void addMenuItems(javax.swing.JPopupMenu p0) {}
    protected void addToolbarActions() {}
    /** The list shows these items (and the step stores them). */
    public void applyItems(java.lang.Object items) {
        java.util.List<Item> shown = configStep.getItemTree().getItems();
        shown.clear();
        shown.addAll(copy((java.util.List<Item>) items));
        storeItems();
    }
    @Override public java.util.List<Item> copyItems() { return copy(configStep.getItemTree().getItems()); }
    private static java.util.List<Item> copy(java.util.List<Item> items) {
        java.util.List<Item> copies = new java.util.ArrayList<>();
        for (Item item : items) {
            Item copy = new Item(item.getSetting());
            copy(item.getChildren()).forEach(copy::addChild);
            copies.add(copy);
        }
        return copies;
    }
    /** The step stores the listed items and the list shows them again, with the same items selected. */
    private void storeItems() {
        java.util.List<Item> selected = getSelectedItems();
        configStep.storeNodes(configStep.getItemTree().getItems());
        rebuildItems();
        selectItems(selected);
        modified();
    }
    /** The list's change from these items is an undoable edit. */
    private void recordListEdit(java.util.List<Item> beforeItems, String presentationName) {
        configStep.getUndoManager().addEdit(createListEdit(beforeItems, presentationName));
    }
    /** The edit that puts these items back (undo) and the changed ones again (redo). */
    protected javax.swing.undo.UndoableEdit createListEdit(java.util.List<Item> beforeItems, String presentationName) {
        return new com.exe4j.undo.table.TableListEdit<Item>(beforeItems, this, null, presentationName, null) {
            @Override protected void applyEdit() { applyItems(getItems()); }
            @Override protected void revertEdit() { revertItems(getItems()); }
        };
    }
    /** The list of items (the top level, or a group's items) that holds the item. */
    private java.util.List<Item> parentList(Item item) {
        javax.swing.tree.TreePath path = getTree().getPathForRow(indexOf(item));
        Object parent = ((javax.swing.tree.DefaultMutableTreeNode) path.getParentPath().getLastPathComponent()).getUserObject();
        return parent instanceof Item ? ((Item) parent).getChildren() : configStep.getItemTree().getItems();
    }
    protected void configureButtons(com.welneria.internal.gui.buttons.ButtonAssignments p0) {}
    /** The bean class of the selected item goes to the clipboard. */
    public void copyBeanNameToClipboard() {
        Item item = getSelectedItem();
        if (item == null) return;
        java.awt.datatransfer.StringSelection name = new java.awt.datatransfer.StringSelection(item.getSetting().getClassName());
        java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(name, name);
    }
    protected void createActions() {}
    /** A menu of the bean classes of this type that the tool offers; each adds a new bean of its class. */
    public javax.swing.JMenuItem createAddItem(com.install4j.config.beans.ItemType type) {
        javax.swing.JMenu menu = new javax.swing.JMenu("Add " + type.getDisplayName());
        menu.setName("add" + type.name());
        for (Class<?> beanClass : type.getBeanClasses()) {
            javax.swing.JMenuItem item = menu.add(beanClass.getSimpleName());
            item.setName(beanClass.getName());
            item.addActionListener(e -> {
                com.install4j.api.beans.Bean bean;
                try {
                    bean = (com.install4j.api.beans.Bean) beanClass.getConstructor().newInstance();
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException(ex);
                }
                insertItem(createStyleConfig(bean, null), true, createNewRow());
            });
        }
        menu.setEnabled(menu.getItemCount() > 0);
        return menu;
    }
    /** Builds the components: the rows, the tool bar, the add menu and the context menu. */
    protected void createComponents() {}
    /** The selected items of one list (or the given ones) go into a new group, named as asked, in their place. */
    public void createGroupFromSelection(java.lang.Object selection) {
        java.util.List<Item> items = selection != null ? (java.util.List<Item>) selection : getSelectedItems();
        if (items.isEmpty()) return;
        java.util.List<Item> siblings = parentList(items.get(0));
        if (!siblings.containsAll(items)) return;
        String name = javax.swing.JOptionPane.showInputDialog(this, "Group name:", "Group");
        if (name == null) return;
        java.util.List<Item> before = copyItems();
        com.install4j.config.beans.Option option = new com.install4j.config.beans.Option();
        option.setLabel(name);
        Item group = new Item(option);
        siblings.add(siblings.indexOf(items.get(0)), group);
        siblings.removeAll(items);
        items.forEach(group::addChild);
        storeItems();
        selectItem(group);
        recordListEdit(before, "Create group " + name);
    }
    /** A row that is no item: what is inserted into it goes to the top level. */
    public com.jidesoft.grid.ExpandableRow createNewRow() { return new com.jidesoft.grid.ExpandableRow(); }
    protected com.install4j.gui.views.installer.beans.editors.RowEditor createRowEditor(com.install4j.config.beans.ItemType p0, com.install4j.config.beans.Scope p1) { return new com.install4j.gui.views.installer.beans.editors.RowEditor(); }
    /** The setting that holds a new bean. */
    protected com.install4j.config.beans.Setting createStyleConfig(com.install4j.api.beans.Bean bean, com.install4j.gui.views.installer.beans.ItemFactory itemFactory) { return new com.install4j.config.beans.Setting(bean); }
    private com.install4j.gui.views.installer.beans.ItemTransferHandler _createTransferHandler;
    protected com.install4j.gui.views.installer.beans.ItemTransferHandler createTransferHandler() { if (_createTransferHandler == null) _createTransferHandler = new com.install4j.gui.views.installer.beans.ItemTransferHandler<>(); return _createTransferHandler; }
    /** The selected group gives way to its items. */
    public void dissolveGroup() {
        Item group = getSelectedItem();
        if (group == null || !(group.getSetting() instanceof com.install4j.config.beans.Option)) return;
        java.util.List<Item> before = copyItems();
        java.util.List<Item> siblings = parentList(group);
        siblings.addAll(siblings.indexOf(group), group.getChildren());
        siblings.remove(group);
        storeItems();
        selectItems(group.getChildren());
        recordListEdit(before, "Dissolve group " + group);
    }
    /** The row that holds the items of a type; the list has no such rows (null). */
    public com.jidesoft.grid.ExpandableRow findRow(com.install4j.config.beans.ItemType type) { return null; }
    public com.welneria.internal.gui.table.RowComponent getComponentFor(java.lang.Object p0) { return new com.welneria.internal.gui.table.RowComponent(); }
    private com.install4j.config.options.DisplayOptions _getConfig;
    protected com.install4j.config.options.DisplayOptions getConfig() { if (_getConfig == null) _getConfig = new com.install4j.config.options.DisplayOptions(); return _getConfig; }
    public com.install4j.gui.views.installer.beans.ConfigStep getConfigStep() { return configStep; }
    public com.install4j.config.model.ContextType getContextType() { return com.install4j.config.model.ContextType.INSTALL; }
    private com.install4j.gui.views.installer.pages.PageType _getPanelType;
    public com.install4j.gui.views.installer.pages.PageType getPanelType() { if (_getPanelType == null) _getPanelType = new com.install4j.gui.views.installer.pages.PageType(); return _getPanelType; }
    private com.install4j.gui.views.installer.beans.Editor.ParentPanel _getParentPanel;
    public com.install4j.gui.views.installer.beans.Editor.ParentPanel getParentPanel() { if (_getParentPanel == null) _getParentPanel = new com.install4j.gui.views.installer.beans.Editor.ParentPanel(); return _getParentPanel; }
    /** The project of the window the step is in. */
    public com.install4j.config.ProjectConfig getProjectConfig() { return configStep.getFrame().getProjectConfig(); }
    public com.install4j.config.ProjectConfig getProjectSettings() { return getProjectConfig(); }
    /** The item shown in this row of the list. */
    public Item getRow(int row) {
        javax.swing.tree.TreePath path = getTree().getPathForRow(row);
        return path == null ? null : (Item) ((javax.swing.tree.DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
    }
    private java.util.List<com.welneria.internal.gui.table.RowComponent> _getRowComponents;
    public java.util.List<com.welneria.internal.gui.table.RowComponent> getRowComponents() { if (_getRowComponents == null) _getRowComponents = new java.util.ArrayList<>(); return _getRowComponents; }
    public com.install4j.config.beans.Scope getRowScope(com.jidesoft.grid.ExpandableRow p0) { return new com.install4j.config.beans.Scope(); }
    /** The first selected row, -1 when none is selected. */
    public int getSelectedIndex() { int[] rows = getSelectedRows(); return rows.length == 0 ? -1 : rows[0]; }
    public Item getSelectedItem() { int row = getSelectedIndex(); return row < 0 ? null : getRow(row); }
    public java.util.List<Item> getSelectedItems() {
        java.util.List<Item> items = new java.util.ArrayList<>();
        for (int row : getSelectedRows()) items.add(getRow(row));
        return items;
    }
    public int[] getSelectedRows() {
        int[] rows = getTree().getSelectionRows();
        if (rows == null) return new int[0];
        java.util.Arrays.sort(rows);
        return rows;
    }
    private final StyleRegistry styleRegistry = new StyleRegistry();
    public com.install4j.gui.views.installer.beans.Editor.StyleRegistry getStyleRegistry() { return styleRegistry; }
    public com.jidesoft.grid.ExpandableRow getStyleRow(com.install4j.config.beans.ItemType p0) { return findRow(p0); }
    /** The step view (the main window's tab) that shows this editor. */
    public com.install4j.gui.views.AbstractStepView getStyleView() { return getView(); }
    private com.install4j.gui.views.installer.beans.Editor.Table _getTable;
    public com.install4j.gui.views.installer.beans.Editor.Table getTable() { if (_getTable == null) _getTable = new com.install4j.gui.views.installer.beans.Editor.Table(); return _getTable; }
    public com.install4j.gui.views.AbstractStepView getView() { return (com.install4j.gui.views.AbstractStepView) javax.swing.SwingUtilities.getAncestorOfClass(com.install4j.gui.views.AbstractStepView.class, configStep); }
    /** Builds the editor: its actions and components, the tool bar and menus, over the step's item list. */
    public void initialize() {
        createActions();
        createComponents();
        addToolbarActions();
        toolbar.setLayout(new java.awt.GridLayout(0, 2, 2, 2));
        addButtons(toolbar);
        for (java.awt.Component button : toolbar.getComponents()) {
            if (button instanceof javax.swing.AbstractButton && ((javax.swing.AbstractButton) button).getToolTipText() == null) ((javax.swing.AbstractButton) button).setToolTipText(((javax.swing.AbstractButton) button).getText());
        }
        addMenuItems(addMenu);
        add(toolbar, java.awt.BorderLayout.NORTH);
        add(configStep.getItemTree(), java.awt.BorderLayout.CENTER);
        getTree().setComponentPopupMenu(contextMenu);
        getTree().addTreeSelectionListener(e -> updateActionState());
        updateActionState();
    }
    /** Adds the setting's item into the group row (else at the top level) and stores the step's items. */
    public void insertItem(com.install4j.config.beans.Setting setting, boolean select, com.jidesoft.grid.ExpandableRow row) {
        java.util.List<Item> before = copyItems();
        Item item = addItem(setting, row);
        if (select) selectItem(findItem(item));
        configStep.getUndoManager().addEdit(createInsertEdit(before, item, "Add " + setting.getDisplayName()));
    }
    private Item addItem(com.install4j.config.beans.Setting setting, com.jidesoft.grid.ExpandableRow row) {
        Item item = new Item(setting);
        java.util.List<Item> items = configStep.getItemTree().getItems();
        if (row instanceof Item && ((Item) row).getSetting() instanceof com.install4j.config.beans.Option) ((Item) row).addChild(item);
        else items.add(item);
        storeItems();
        return item;
    }
    /** The edit of an added item: undo takes it out, redo puts it back; a list edit unless the step has its own. */
    protected javax.swing.undo.UndoableEdit createInsertEdit(java.util.List<Item> beforeItems, Item item, String presentationName) { return createListEdit(beforeItems, presentationName); }
    /** The option's item goes into the selected group (else at the top level) and is selected. */
    public void insertOption(com.install4j.config.settings.Option option) {
        selectItem(addItem((com.install4j.config.beans.Setting) option, getSelectedItem()));
    }
    public boolean isShowIds() { return false; }
    /** The project has changes to save. */
    public void modified() { configStep.getFrame().setModified(true); }
    protected com.install4j.runtime.beans.groups.Group newGroup(com.install4j.config.beans.ItemType p0, java.lang.Object p1) { return new com.install4j.runtime.beans.groups.Group(); }
    /** The list shows the step's items again as its store holds them. */
    public void rebuildItems() { configStep.getItemTree().setItems(configStep.buildNodes()); }
    public void refreshView() { getTree().repaint(); updateActionState(); }
    public void removeComments() { if (!getSelectedItems().isEmpty()) setComments(getSelectedItems(), "", "Remove comments"); }
    /** The selected items leave the list. */
    public void removeSelectedItems() {
        java.util.List<Item> items = getSelectedItems();
        if (items.isEmpty()) return;
        java.util.List<Item> before = copyItems();
        for (Item item : items) parentList(item).remove(item);
        storeItems();
        configStep.getUndoManager().addEdit(createRemoveEdit(before, "Remove " + items.size() + " item(s)"));
    }
    /** The edit of a removal: undo puts these items back, redo the list without the removed ones; a list edit unless the step has its own. */
    protected javax.swing.undo.UndoableEdit createRemoveEdit(java.util.List<Item> beforeItems, String presentationName) { return createListEdit(beforeItems, presentationName); }
    /** The selected item gets the name asked for. */
    public void rename() {
        Item item = getSelectedItem();
        if (item == null) return;
        String name = javax.swing.JOptionPane.showInputDialog(this, "Name:", item.getSetting().getDisplayName());
        if (name == null || name.trim().isEmpty()) return;
        com.install4j.config.beans.Setting setting = item.getSetting();
        configStep.getUndoManager().addPropertyEdit(setting::getLabel, setting::setLabel, name::trim, value -> refreshView(), this, setting, "Rename " + setting.getDisplayName());
        setting.setLabel(name.trim());
        refreshView();
        modified();
    }
    /** The list shows these items (and the step stores them). */
    public void revertItems(java.lang.Object items) { applyItems(items); }
    /** Selects the items whose name, comment, bean class or property values hold the text asked for. */
    public void searchAll() {
        String text = javax.swing.JOptionPane.showInputDialog(this, "Search names, comments and properties for:");
        if (text == null || text.isEmpty()) return;
        java.util.List<Item> found = new java.util.ArrayList<>();
        for (int row = 0; row < getTree().getRowCount(); row++) {
            com.install4j.config.beans.Setting setting = getRow(row).getSetting();
            if (contains(setting.getDisplayName(), text) || contains(setting.getComment(), text) || contains(setting.getClassName(), text) || propertiesContain(setting.getBean(), text)) found.add(getRow(row));
        }
        selectItems(found);
    }
    /** Selects the item with the id asked for. */
    public void searchId() {
        String id = javax.swing.JOptionPane.showInputDialog(this, "ID:");
        if (id == null) return;
        java.util.List<Item> found = new java.util.ArrayList<>();
        for (int row = 0; row < getTree().getRowCount(); row++) if (getRow(row).getSetting().getId().equals(id.trim())) found.add(getRow(row));
        selectItems(found);
    }
    private static boolean contains(String value, String text) { return value != null && value.toLowerCase(java.util.Locale.ROOT).contains(text.toLowerCase(java.util.Locale.ROOT)); }
    private static boolean propertiesContain(Object bean, String text) {
        if (bean == null) return false;
        try {
            for (java.beans.PropertyDescriptor property : java.beans.Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
                if (property.getReadMethod() != null && property.getReadMethod().getParameterCount() == 0) {
                    Object value = property.getReadMethod().invoke(bean);
                    if (value != null && contains(value instanceof Object[] ? java.util.Arrays.toString((Object[]) value) : value.toString(), text)) return true;
                }
            }
        } catch (java.beans.IntrospectionException | ReflectiveOperationException e) {
            return false;
        }
        return false;
    }
    /** The item of the list that holds the same setting, null if none does. */
    public Item findItem(Item item) {
        for (int row = 0; row < getTree().getRowCount(); row++) {
            if (item != null && getRow(row).getSetting() == item.getSetting()) return getRow(row);
        }
        return null;
    }
    public int indexOf(Item item) {
        for (int row = 0; row < getTree().getRowCount(); row++) if (getRow(row) == item) return row;
        return -1;
    }
    public void selectItem(com.install4j.gui.views.installer.beans.Item item) {
        int row = indexOf(findItem(item));
        if (row < 0) getTree().clearSelection();
        else getTree().setSelectionRow(row);
    }
    /** Selects the items of the list that hold the same settings as these. */
    public void selectItems(java.lang.Object items) {
        getTree().clearSelection();
        for (Item item : (java.util.List<Item>) items) {
            int row = indexOf(findItem(item));
            if (row >= 0) getTree().addSelectionRow(row);
        }
    }
    protected void setEditable(boolean p0) {}
    /** Asks for the name of the new group and inserts it into the row (else at the top level). */
    public void showGroupDialog(com.install4j.config.beans.GroupDialog dialog, boolean select, com.jidesoft.grid.ExpandableRow row) {
        String name = javax.swing.JOptionPane.showInputDialog(this, "Group name:", "Group");
        if (name == null || name.trim().isEmpty()) return;
        com.install4j.config.beans.Option group = new com.install4j.config.beans.Option();
        group.setLabel(name.trim());
        insertItem(group, select, row);
    }
    public void showNextComment() { showComment(1); }
    public void showPreviousComment() { showComment(-1); }
    /** Selects the next item (in this direction from the selection) that has a comment, and shows the comment. */
    private void showComment(int direction) {
        int count = getTree().getRowCount();
        int row = getSelectedIndex();
        for (int step = 1; step <= count; step++) {
            int candidate = Math.floorMod(row + direction * step, count);
            String comment = getRow(candidate).getSetting().getComment();
            if (!comment.isEmpty()) {
                getTree().setSelectionRow(candidate);
                getTree().setToolTipText(comment);
                return;
            }
        }
    }
    protected void updateActionState() {}
    private javax.swing.JTree getTree() { return configStep.getItemTree().getTree(); }
    public Editor() {}
    public static class ParentPanel {
        private javax.swing.JTabbedPane _getTabs;
        public javax.swing.JTabbedPane getTabs() { if (_getTabs == null) _getTabs = new javax.swing.JTabbedPane(); return _getTabs; }
    }
    /** The project's styles as the editor lists them. */
    public class StyleRegistry {
        /** The project's styles become these; the list shows them. */
        public void setStyles(java.util.List<com.install4j.api.styles.Style> styles) {
            getProjectConfig().setStyles(styles);
            rebuildItems();
        }
    }
    public static class Table extends javax.swing.JTable {
        public int getRowIndex(com.install4j.gui.views.installer.beans.Item p0) { return 0; }
    }
}
