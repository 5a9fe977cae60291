// Stand-in for the desktop tool's EditableListModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.listeditor;

public class EditableListModel<T> extends javax.swing.DefaultListModel<T> {
    public void copyItem(int p0) {}
    public void deleteItem(int p0) {}
    public void editItem(int p0) {}
    private com.install4j.config.ListItemConfig _getIndicatorItem;
    public com.install4j.config.ListItemConfig getIndicatorItem(int p0) { if (_getIndicatorItem == null) _getIndicatorItem = new com.install4j.config.ListItemConfig(); return _getIndicatorItem; }
    public boolean moveOrCopy(int p0, int p1, boolean p2) { return false; }
    public void newItem() {}
    public void reload() {}
    public void renameItem(int p0) {}
    public void replaceItem(int p0, int p1) {}
}
