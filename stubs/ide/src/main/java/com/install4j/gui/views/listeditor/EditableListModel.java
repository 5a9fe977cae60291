// Stand-in for the desktop tool's EditableListModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.listeditor;

public class EditableListModel<T> extends javax.swing.DefaultListModel<T> {
    protected boolean copyItem(int p0) { return false; }
    public void deleteItem(int p0) {}
    protected boolean editItem(int p0) { return false; }
    public com.install4j.config.ListItemConfig getIndicatorItem(int p0) { return new com.install4j.config.ListItemConfig(); }
    public boolean moveOrCopy(int p0, int p1, boolean p2) { return false; }
    public void newItem() {}
    public void reload() {}
    protected boolean renameItem(int p0) { return false; }
    public void replaceItem(int p0, int p1) {}
}
