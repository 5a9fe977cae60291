// Stand-in for the desktop tool's ConfigStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class ConfigStep extends javax.swing.JPanel {
    private final ItemTreeView tree = new ItemTreeView();
    private boolean built;
    public ConfigStep(com.install4j.gui.ownerView p0) { super(new java.awt.BorderLayout()); _getFrame = p0; }
    /** Built when first displayed: the step's panels and the tree of its items; a selected item shows its editor. */
    @Override public void addNotify() {
        super.addNotify();
        if (built) return;
        built = true;
        createPanels();
        tree.setItems(buildNodes());
        tree.getTree().addTreeSelectionListener(e -> {
            if (e.getNewLeadSelectionPath() == null) return;
            Item item = (Item) ((javax.swing.tree.DefaultMutableTreeNode) e.getNewLeadSelectionPath().getLastPathComponent()).getUserObject();
            if (!showGroupEditor(item.getSetting())) showEditorFor(item.getSetting()).initBean(item.getSetting());
        });
        add(tree, java.awt.BorderLayout.WEST);
        add(getCardPanel(), java.awt.BorderLayout.CENTER);
    }
    private java.util.List _buildNodes;
    protected java.util.List buildNodes() { if (_buildNodes == null) _buildNodes = new java.util.ArrayList<>(); return _buildNodes; }
    private com.install4j.gui.views.installer.beans.Editor _createEditor;
    protected com.install4j.gui.views.installer.beans.Editor createEditor() { if (_createEditor == null) _createEditor = new com.install4j.gui.views.installer.beans.Editor(); return _createEditor; }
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
    private com.install4j.gui.views.installer.beans.ConfigStep.ItemStore _getItemStore;
    public com.install4j.gui.views.installer.beans.ConfigStep.ItemStore getItemStore() { if (_getItemStore == null) _getItemStore = new com.install4j.gui.views.installer.beans.ConfigStep.ItemStore(); return _getItemStore; }
    public java.lang.String getStepName() { return ""; }
    public <R> R getTree() { return (R) tree; }
    private com.exe4j.undo.UndoManager _getUndoManager;
    public com.exe4j.undo.UndoManager getUndoManager() { if (_getUndoManager == null) _getUndoManager = new com.exe4j.undo.UndoManager(); return _getUndoManager; }
    public boolean isComplete() { return false; }
    public boolean isValidItem(com.install4j.config.beans.Setting p0) { return false; }
    protected com.install4j.gui.views.installer.beans.ItemStep showEditorFor(com.install4j.config.beans.Setting p0) { return new com.install4j.gui.views.installer.beans.ItemStep(); }
    protected boolean showGroupEditor(com.install4j.config.beans.Setting p0) { return false; }
    public void stopEditing() {}
    protected void storeNodes(java.util.List<com.install4j.gui.views.installer.beans.Item> p0) {}
    public ConfigStep() {}
    public static class ItemStore {
        private java.util.List<com.install4j.config.beans.Setting> _items = new java.util.ArrayList<>();
        public java.util.List<com.install4j.config.beans.Setting> getItems() { return _items; }
        public void setItems(java.util.List<?> p0) { _items = (java.util.List) p0; }
    }
}
