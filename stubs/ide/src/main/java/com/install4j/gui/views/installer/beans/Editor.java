// Stand-in for the desktop tool's Editor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class Editor extends com.welneria.internal.gui.components.list.ListComponent {
    public Editor(com.install4j.gui.views.installer.beans.ConfigStep p0) {}
    public int basePriority = 0;
    protected boolean acceptsBean(com.install4j.api.beans.Bean p0) { return false; }
    public void addAction(javax.swing.Action p0) {}
    protected void addButtons(com.welneria.internal.gui.buttons.ButtonBar p0) {}
    public void addComments() {}
    protected void addMenuItems(javax.swing.JPopupMenu p0) {}
    protected void addToolbarActions() {}
    public void applyItems(java.lang.Object p0) {}
    protected void configureButtons(com.welneria.internal.gui.buttons.ButtonAssignments p0) {}
    public void copyBeanNameToClipboard() {}
    protected void createActions() {}
    public java.lang.String createAddItem(com.install4j.config.beans.ItemType p0) { return ""; }
    protected void createComponents() {}
    public void createGroupFromSelection(java.lang.Object p0) {}
    private com.jidesoft.grid.ExpandableRow _createNewRow;
    public com.jidesoft.grid.ExpandableRow createNewRow() { if (_createNewRow == null) _createNewRow = new com.jidesoft.grid.ExpandableRow(); return _createNewRow; }
    protected com.install4j.gui.views.installer.beans.editors.RowEditor createRowEditor(com.install4j.config.beans.ItemType p0, com.install4j.config.beans.Scope p1) { return new com.install4j.gui.views.installer.beans.editors.RowEditor(); }
    protected com.install4j.config.beans.Setting createStyleConfig(com.install4j.api.beans.Bean p0, com.install4j.gui.views.installer.beans.ItemFactory p1) { return new com.install4j.config.beans.Setting(); }
    private com.install4j.gui.views.installer.beans.ItemTransferHandler _createTransferHandler;
    protected com.install4j.gui.views.installer.beans.ItemTransferHandler createTransferHandler() { if (_createTransferHandler == null) _createTransferHandler = new com.install4j.gui.views.installer.beans.ItemTransferHandler<>(); return _createTransferHandler; }
    public void dissolveGroup() {}
    public com.jidesoft.grid.ExpandableRow findRow(com.install4j.config.beans.ItemType p0) { return new com.jidesoft.grid.ExpandableRow(); }
    public com.welneria.internal.gui.table.RowComponent getComponentFor(java.lang.Object p0) { return new com.welneria.internal.gui.table.RowComponent(); }
    private com.install4j.config.options.DisplayOptions _getConfig;
    protected com.install4j.config.options.DisplayOptions getConfig() { if (_getConfig == null) _getConfig = new com.install4j.config.options.DisplayOptions(); return _getConfig; }
    private com.install4j.gui.views.installer.beans.ConfigStep _getConfigStep;
    public com.install4j.gui.views.installer.beans.ConfigStep getConfigStep() { if (_getConfigStep == null) _getConfigStep = new com.install4j.gui.views.installer.beans.ConfigStep(); return _getConfigStep; }
    public com.install4j.config.model.ContextType getContextType() { return com.install4j.config.model.ContextType.INSTALL; }
    private com.install4j.gui.views.installer.pages.PageType _getPanelType;
    public com.install4j.gui.views.installer.pages.PageType getPanelType() { if (_getPanelType == null) _getPanelType = new com.install4j.gui.views.installer.pages.PageType(); return _getPanelType; }
    private com.install4j.gui.views.installer.beans.Editor.ParentPanel _getParentPanel;
    public com.install4j.gui.views.installer.beans.Editor.ParentPanel getParentPanel() { if (_getParentPanel == null) _getParentPanel = new com.install4j.gui.views.installer.beans.Editor.ParentPanel(); return _getParentPanel; }
    private com.install4j.config.ProjectConfig _getProjectConfig;
    public com.install4j.config.ProjectConfig getProjectConfig() { if (_getProjectConfig == null) _getProjectConfig = new com.install4j.config.ProjectConfig(); return _getProjectConfig; }
    private com.install4j.config.ProjectConfig _getProjectSettings;
    public com.install4j.config.ProjectConfig getProjectSettings() { if (_getProjectSettings == null) _getProjectSettings = new com.install4j.config.ProjectConfig(); return _getProjectSettings; }
    public <R> R getRow(java.lang.Object p0) { return null; }
    private java.util.List<com.welneria.internal.gui.table.RowComponent> _getRowComponents;
    public java.util.List<com.welneria.internal.gui.table.RowComponent> getRowComponents() { if (_getRowComponents == null) _getRowComponents = new java.util.ArrayList<>(); return _getRowComponents; }
    public com.install4j.config.beans.Scope getRowScope(com.jidesoft.grid.ExpandableRow p0) { return new com.install4j.config.beans.Scope(); }
    public <R> R getSelectedIndex() { return null; }
    public <R> R getSelectedItem() { return null; }
    public <R> R getSelectedItems() { return null; }
    public int[] getSelectedRows() { return new int[0]; }
    private com.install4j.gui.views.installer.beans.Editor.StyleRegistry _getStyleRegistry;
    public com.install4j.gui.views.installer.beans.Editor.StyleRegistry getStyleRegistry() { if (_getStyleRegistry == null) _getStyleRegistry = new com.install4j.gui.views.installer.beans.Editor.StyleRegistry(); return _getStyleRegistry; }
    public com.jidesoft.grid.ExpandableRow getStyleRow(com.install4j.config.beans.ItemType p0) { return new com.jidesoft.grid.ExpandableRow(); }
    public com.install4j.gui.views.AbstractStepView getStyleView() { return null; }
    private com.install4j.gui.views.installer.beans.Editor.Table _getTable;
    public com.install4j.gui.views.installer.beans.Editor.Table getTable() { if (_getTable == null) _getTable = new com.install4j.gui.views.installer.beans.Editor.Table(); return _getTable; }
    public com.install4j.gui.views.AbstractStepView getView() { return null; }
    public void initialize() {}
    public void insertItem(com.install4j.config.beans.StyleSetting p0, boolean p1, com.jidesoft.grid.ExpandableRow p2) {}
    public void insertOption(com.install4j.config.settings.Option p0) {}
    public void modified() {}
    protected com.install4j.runtime.beans.groups.Group newGroup(com.install4j.config.beans.ItemType p0, java.lang.Object p1) { return new com.install4j.runtime.beans.groups.Group(); }
    public void rebuildItems() {}
    public void refreshView() {}
    public void removeComments() {}
    public void removeSelectedItems() {}
    public void rename() {}
    public void revertItems(java.lang.Object p0) {}
    public void searchAll() {}
    public void searchId() {}
    public void selectItem(com.install4j.gui.views.installer.beans.Item p0) {}
    public void selectItems(java.lang.Object p0) {}
    protected void setEditable(boolean p0) {}
    public void showGroupDialog(com.install4j.config.beans.GroupDialog p0, boolean p1, com.jidesoft.grid.ExpandableRow p2) {}
    public void showNextComment() {}
    public void showPreviousComment() {}
    protected void updateActionState() {}
    public boolean isShowIds() { return false; }
    public Editor() {}
    public static class ParentPanel {
        private javax.swing.JTabbedPane _getTabs;
        public javax.swing.JTabbedPane getTabs() { if (_getTabs == null) _getTabs = new javax.swing.JTabbedPane(); return _getTabs; }
    }
    public static class StyleRegistry {
        public void setStyles(java.util.List<?> p0) {}
    }
    public static class Table extends javax.swing.JTable {
        public int getRowIndex(com.install4j.gui.views.installer.beans.Item p0) { return 0; }
    }
}
