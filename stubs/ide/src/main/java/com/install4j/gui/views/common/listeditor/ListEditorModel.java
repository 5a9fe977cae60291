// Stand-in for the desktop tool's ListEditorModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.listeditor;

public class ListEditorModel extends javax.swing.DefaultListModel {
    public ListEditorModel(com.install4j.gui.views.BaseView p0) {}
    public void addBean(com.install4j.config.ConfigBean p0) {}
    protected boolean copyItem(int p0) { return false; }
    public java.lang.Object createCopyName(java.lang.String p0) { return null; }
    protected boolean createItem() { return false; }
    public java.lang.Object createUniqueName(java.lang.String p0) { return null; }
    private com.install4j.gui.views.launchers.LauncherWizard _createWithProgress;
    public com.install4j.gui.views.launchers.LauncherWizard createWithProgress(java.lang.Runnable p0, java.lang.String p1) { if (_createWithProgress == null) _createWithProgress = new com.install4j.gui.views.launchers.LauncherWizard(); return _createWithProgress; }
    protected boolean editItem(int p0) { return false; }
    protected java.lang.String getAddedText() { return ""; }
    public <R> R getBean(int p0) { return null; }
    private com.install4j.config.BeanList<com.install4j.config.launcher.Launcher> _getConfigList;
    protected com.install4j.config.BeanList<com.install4j.config.launcher.Launcher> getConfigList() { if (_getConfigList == null) _getConfigList = new com.install4j.config.BeanList<>(); return _getConfigList; }
    protected java.lang.String getCopiedText() { return ""; }
    protected java.lang.String getDraggedText() { return ""; }
    protected java.lang.String getEditedText(java.lang.String p0) { return ""; }
    protected java.lang.String getItemText(int p0) { return ""; }
    private com.install4j.gui.ownerView _getProjectFrame;
    public com.install4j.gui.ownerView getProjectFrame() { if (_getProjectFrame == null) _getProjectFrame = new com.install4j.gui.ownerView(); return _getProjectFrame; }
    protected java.lang.String getRemovedText() { return ""; }
    protected java.lang.String getRenamedText() { return ""; }
    private com.install4j.gui.views.BaseView _getView;
    public com.install4j.gui.views.BaseView getView() { if (_getView == null) _getView = new com.install4j.gui.views.BaseView(); return _getView; }
    public boolean isUniqueKey(java.lang.String p0, java.lang.Object p1) { return false; }
    public boolean isUniqueName(java.lang.String p0, java.lang.Object p1) { return false; }
    protected boolean moveItem(int p0, int p1, boolean p2) { return false; }
    protected boolean removeItem(int p0) { return false; }
    protected boolean renameItem(int p0) { return false; }
    public ListEditorModel() {}
}
