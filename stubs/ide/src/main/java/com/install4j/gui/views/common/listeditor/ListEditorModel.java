// Stand-in for the desktop tool's ListEditorModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.listeditor;

/** A list model over a bean list of the project; the list shows each change of the beans. */
public class ListEditorModel extends com.install4j.gui.views.common.listeditor.ItemListModel {
    /** Appends the bean to the list's beans. */
    @SuppressWarnings("unchecked")
    public void addBean(com.install4j.config.ConfigBean bean) { ((java.util.List<Object>) (java.util.List<?>) getConfigList().getBeans()).add(bean); }
    /** A free name for the copy of the named item: "Copy of NAME" (then "Copy of NAME 2", ...). */
    public String createCopyName(java.lang.String name) { return createUniqueName("Copy of " + name); }
    /** The name if no item has it yet, else the name with the first free number: "NAME 2", "NAME 3", ... */
    public String createUniqueName(java.lang.String name) {
        String unique = name;
        for (int i = 2; !isUniqueName(unique, null); i++) {
            unique = name + " " + i;
        }
        return unique;
    }
    protected java.lang.String getAddedText() { return ""; }
    /** The bean of a cell; the new-item cell (0) has none. */
    public com.install4j.config.ConfigBean getBean(int p0) { return null; }
    private com.install4j.config.BeanList<com.install4j.config.launcher.Launcher> _getConfigList;
    protected com.install4j.config.BeanList<com.install4j.config.launcher.Launcher> getConfigList() { if (_getConfigList == null) _getConfigList = new com.install4j.config.BeanList<>(); return _getConfigList; }
    protected java.lang.String getCopiedText() { return ""; }
    protected java.lang.String getDraggedText() { return ""; }
    protected java.lang.String getEditedText(java.lang.String p0) { return ""; }
    protected java.lang.String getItemText(int p0) { return ""; }
    protected java.lang.String getRemovedText() { return ""; }
    protected java.lang.String getRenamedText() { return ""; }
    protected boolean moveItem(int p0, int p1, boolean p2) { return false; }
    /** A dropped cell: the item of cell FROM moved (or copied) behind the item of cell TO; cell i shows item i - 1. */
    @Override public boolean moveOrCopy(int from, int to, boolean copy) { return moveItem(from - 1, to - 1, copy); }
    /** Runs the creation (the progress display is the caller's window) and returns what it created. */
    public <R> R createWithProgress(java.util.function.Supplier<R> creation, String message) { return creation.get(); }
    /** The rename dialog's checks are the list's own uniqueness rules. */
    public boolean isNameAvailable(String name, Object entry) { return isUniqueName(name, entry); }
    public boolean isIdAvailable(String id, Object entry) { return isUniqueKey(id, entry); }
    public boolean isUniqueKey(String key, Object entry) { return true; }
    public boolean isUniqueName(String name, Object entry) { return true; }
    private final com.install4j.gui.views.BaseView view;
    public ListEditorModel(com.install4j.gui.views.BaseView view) { this.view = view; getConfigList().addChangeListener(this::reload); }
    public com.install4j.gui.views.BaseView getView() { return view; }
    public com.install4j.gui.ownerView getProjectFrame() { return view.getFrame(); }
}
