// Stand-in for the desktop tool's ListEditorModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.listeditor;

public class ListEditorModel extends com.install4j.gui.views.common.listeditor.ItemListModel {
    public void addBean(com.install4j.config.ConfigBean p0) {}
    public <R> R createCopyName(java.lang.String p0) { return null; }
    protected boolean createItem() { return false; }
    public <R> R createUniqueName(java.lang.String p0) { return null; }
    protected java.lang.String getAddedText() { return ""; }
    public <R> R getBean(int p0) { return null; }
    private com.install4j.config.BeanList<com.install4j.config.launcher.Launcher> _getConfigList;
    protected com.install4j.config.BeanList<com.install4j.config.launcher.Launcher> getConfigList() { if (_getConfigList == null) _getConfigList = new com.install4j.config.BeanList<>(); return _getConfigList; }
    protected java.lang.String getCopiedText() { return ""; }
    protected java.lang.String getDraggedText() { return ""; }
    protected java.lang.String getEditedText(java.lang.String p0) { return ""; }
    protected java.lang.String getItemText(int p0) { return ""; }
    protected java.lang.String getRemovedText() { return ""; }
    protected java.lang.String getRenamedText() { return ""; }
    protected boolean moveItem(int p0, int p1, boolean p2) { return false; }
    protected boolean removeItem(int p0) { return false; }
    /** Runs the creation (the progress display is the caller's window) and returns what it created. */
    public <R> R createWithProgress(java.util.function.Supplier<R> creation, String message) { return creation.get(); }
    /** The rename dialog's checks are the list's own uniqueness rules. */
    public boolean isNameAvailable(String name, Object entry) { return isUniqueName(name, entry); }
    public boolean isIdAvailable(String id, Object entry) { return isUniqueKey(id, entry); }
    public boolean isUniqueKey(String key, Object entry) { return true; }
    public boolean isUniqueName(String name, Object entry) { return true; }
    private final com.install4j.gui.views.BaseView view;
    public ListEditorModel(com.install4j.gui.views.BaseView view) { this.view = view; }
    public com.install4j.gui.views.BaseView getView() { return view; }
    public com.install4j.gui.ownerView getProjectFrame() { return view.getFrame(); }
}
