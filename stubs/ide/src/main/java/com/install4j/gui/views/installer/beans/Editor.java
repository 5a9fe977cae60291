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
    /** The add button (its menu holds what addMenuItems puts there). */
    protected void addButtons(com.welneria.internal.gui.buttons.ButtonBar toolbar) {
        javax.swing.JButton add = new javax.swing.JButton("Add");
        add.setName("addButton");
        add.addActionListener(e -> addMenu.show(add, 0, add.getHeight()));
        toolbar.addButton(add, com.welneria.internal.gui.buttons.ButtonBar.FIRST);
    }
    public void addComments() {}
    protected void addMenuItems(javax.swing.JPopupMenu p0) {}
    protected void addToolbarActions() {}
    public void applyItems(java.lang.Object p0) {}
    protected void configureButtons(com.welneria.internal.gui.buttons.ButtonAssignments p0) {}
    public void copyBeanNameToClipboard() {}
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
        return menu;
    }
    /** Builds the components: the rows, the tool bar, the add menu and the context menu. */
    protected void createComponents() {}
    public void createGroupFromSelection(java.lang.Object p0) {}
    /** A row that is no item: what is inserted into it goes to the top level. */
    public com.jidesoft.grid.ExpandableRow createNewRow() { return new com.jidesoft.grid.ExpandableRow(); }
    protected com.install4j.gui.views.installer.beans.editors.RowEditor createRowEditor(com.install4j.config.beans.ItemType p0, com.install4j.config.beans.Scope p1) { return new com.install4j.gui.views.installer.beans.editors.RowEditor(); }
    protected com.install4j.config.beans.Setting createStyleConfig(com.install4j.api.beans.Bean p0, com.install4j.gui.views.installer.beans.ItemFactory p1) { return new com.install4j.config.beans.Setting(); }
    private com.install4j.gui.views.installer.beans.ItemTransferHandler _createTransferHandler;
    protected com.install4j.gui.views.installer.beans.ItemTransferHandler createTransferHandler() { if (_createTransferHandler == null) _createTransferHandler = new com.install4j.gui.views.installer.beans.ItemTransferHandler<>(); return _createTransferHandler; }
    public void dissolveGroup() {}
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
        addButtons(toolbar);
        addMenuItems(addMenu);
        add(toolbar, java.awt.BorderLayout.NORTH);
        add(configStep.getItemTree(), java.awt.BorderLayout.CENTER);
        getTree().setComponentPopupMenu(contextMenu);
        getTree().addTreeSelectionListener(e -> updateActionState());
        updateActionState();
    }
    /** Adds the setting's item into the group row (else at the top level) and stores the step's items. */
    public void insertItem(com.install4j.config.beans.Setting setting, boolean select, com.jidesoft.grid.ExpandableRow row) {
        Item item = new Item(setting);
        java.util.List<Item> items = configStep.getItemTree().getItems();
        if (row instanceof Item && ((Item) row).getSetting() instanceof com.install4j.config.beans.Option) ((Item) row).addChild(item);
        else items.add(item);
        configStep.storeNodes(items);
        rebuildItems();
        if (select) selectItem(findItem(item));
        modified();
    }
    public void insertOption(com.install4j.config.settings.Option p0) {}
    public boolean isShowIds() { return false; }
    /** The project has changes to save. */
    public void modified() { configStep.getFrame().setModified(true); }
    protected com.install4j.runtime.beans.groups.Group newGroup(com.install4j.config.beans.ItemType p0, java.lang.Object p1) { return new com.install4j.runtime.beans.groups.Group(); }
    /** The list shows the step's items again as its store holds them. */
    public void rebuildItems() { configStep.getItemTree().setItems(configStep.buildNodes()); }
    public void refreshView() { getTree().repaint(); updateActionState(); }
    public void removeComments() {}
    public void removeSelectedItems() {}
    public void rename() {}
    public void revertItems(java.lang.Object p0) {}
    public void searchAll() {}
    public void searchId() {}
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
    public void selectItems(java.lang.Object p0) {}
    protected void setEditable(boolean p0) {}
    public void showGroupDialog(com.install4j.config.beans.GroupDialog p0, boolean p1, com.jidesoft.grid.ExpandableRow p2) {}
    public void showNextComment() {}
    public void showPreviousComment() {}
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
