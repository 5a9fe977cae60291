// Stand-in for the desktop tool's ConfigStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class ConfigStep extends javax.swing.JPanel {
    private final ItemTreeView tree = new ItemTreeView();
    private boolean built;
    public ConfigStep(com.install4j.gui.ownerView p0) { super(new java.awt.BorderLayout()); _getFrame = p0; }
    /** Built when first displayed: the step's panels and its editor over the tree of its items; a selected item shows its editor. */
    @Override public void addNotify() {
        super.addNotify();
        if (built) return;
        built = true;
        createPanels();
        tree.setItems(buildNodes());
        javax.swing.JComponent editor = createEditor();
        tree.getTree().addTreeSelectionListener(e -> {
            if (e.getNewLeadSelectionPath() == null) return;
            Item item = (Item) ((javax.swing.tree.DefaultMutableTreeNode) e.getNewLeadSelectionPath().getLastPathComponent()).getUserObject();
            if (!showGroupEditor(item.getSetting())) showEditorFor(item.getSetting()).initBean(item.getSetting());
        });
        javax.swing.JSplitPane split = new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT, editor, getCardPanel());
        split.setResizeWeight(0.4);
        javax.swing.SwingUtilities.invokeLater(() -> split.setDividerLocation(0.4));
        add(split, java.awt.BorderLayout.CENTER);
    }
    /** The items of the stored settings; a group's items hold the items of its settings. */
    protected java.util.List<Item> buildNodes() {
        java.util.List<Item> items = new java.util.ArrayList<>();
        for (com.install4j.config.beans.Setting setting : getItemStore().getItems()) items.add(node(setting));
        return items;
    }
    private static Item node(com.install4j.config.beans.Setting setting) {
        Item item = new Item(setting);
        if (setting instanceof com.install4j.config.beans.Option) {
            for (com.install4j.config.beans.Setting child : (java.util.List<com.install4j.config.beans.Setting>) ((com.install4j.config.beans.Option) setting).getBeanConfigs()) item.addChild(node(child));
        }
        return item;
    }
    /** The editor of the step's items (the list with its tool bar). */
    protected com.install4j.gui.views.installer.beans.Editor createEditor() { Editor editor = new Editor(this); editor.initialize(); return editor; }
    /** The tree of the step's items that the editor shows. */
    ItemTreeView getItemTree() { return tree; }
    protected void createPanels() {}
    public void expandAllRows() {}
    public java.lang.String getBeansPath() { return ""; }
    public java.awt.CardLayout getCardLayout() { return (java.awt.CardLayout) getCardPanel().getLayout(); }
    private javax.swing.JPanel _getCardPanel;
    public javax.swing.JPanel getCardPanel() { if (_getCardPanel == null) _getCardPanel = new javax.swing.JPanel(new java.awt.CardLayout()); return _getCardPanel; }
    public java.lang.String getDescription() { return ""; }
    protected java.lang.String getEmptyMessage() { return ""; }
    private com.install4j.gui.ownerView _getFrame;
    public com.install4j.gui.ownerView getFrame() { if (_getFrame == null) _getFrame = new com.install4j.gui.ownerView(); return _getFrame; }
    private com.install4j.gui.views.installer.editor.InstallerEditor _getInstaller;
    public com.install4j.gui.views.installer.editor.InstallerEditor getInstaller() { if (_getInstaller == null) _getInstaller = new com.install4j.gui.views.installer.editor.InstallerEditor(); return _getInstaller; }
    /** The project's bean configurations under the step's beans path. */
    public com.install4j.gui.views.installer.beans.ConfigStep.ItemStore getItemStore() { return new ItemStore(getFrame().getProjectConfig().getBeanConfigs(getBeansPath())); }
    public java.lang.String getStepName() { return ""; }
    public <R> R getTree() { return (R) tree; }
    public com.exe4j.undo.UndoManager getUndoManager() { return getFrame().getUndoManager(); }
    public boolean isComplete() { return false; }
    public boolean isValidItem(com.install4j.config.beans.Setting p0) { return false; }
    protected com.install4j.gui.views.installer.beans.ItemStep showEditorFor(com.install4j.config.beans.Setting p0) { return new com.install4j.gui.views.installer.beans.ItemStep(); }
    protected boolean showGroupEditor(com.install4j.config.beans.Setting p0) { return false; }
    public void stopEditing() {}
    /** The store keeps the settings of the items; a group keeps those of its items. */
    protected void storeNodes(java.util.List<com.install4j.gui.views.installer.beans.Item> items) { getItemStore().setItems(settings(items)); }
    private static java.util.List<com.install4j.config.beans.Setting> settings(java.util.List<Item> items) {
        java.util.List<com.install4j.config.beans.Setting> settings = new java.util.ArrayList<>();
        for (Item item : items) {
            if (item.getSetting() instanceof com.install4j.config.beans.Option) ((com.install4j.config.beans.Option) item.getSetting()).setBeanConfigs(settings(item.getChildren()));
            settings.add(item.getSetting());
        }
        return settings;
    }
    public ConfigStep() {}
    public static class ItemStore {
        private final java.util.List<com.install4j.config.beans.Setting> items;
        public ItemStore(java.util.List<com.install4j.config.beans.Setting> items) { this.items = items; }
        public java.util.List<com.install4j.config.beans.Setting> getItems() { return items; }
        public void setItems(java.util.List<? extends com.install4j.config.beans.Setting> settings) {
            java.util.List<com.install4j.config.beans.Setting> copy = new java.util.ArrayList<>(settings);
            items.clear();
            items.addAll(copy);
        }
    }
}
