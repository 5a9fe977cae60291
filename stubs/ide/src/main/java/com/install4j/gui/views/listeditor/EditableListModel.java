// Stand-in for the desktop tool's EditableListModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.listeditor;

/**
 * The model of an item list: the first cell is the new-item entry, so the item at index i is
 * shown in cell i + 1. The item operations (create, remove, copy, rename, edit) are the
 * subclass's; they answer true when they changed the list.
 */
public class EditableListModel<T> extends javax.swing.DefaultListModel<T> {
    protected boolean copyItem(int index) { return false; }
    protected boolean createItem() { return false; }
    protected boolean editItem(int index) { return false; }
    protected boolean removeItem(int index) { return false; }
    protected boolean renameItem(int index) { return false; }
    /** Removes the item; its cell leaves the list (and the selection). */
    public void deleteItem(int index) { if (removeItem(index)) fireIntervalRemoved(this, index + 1, index + 1); }
    public com.install4j.config.ListItemConfig getIndicatorItem(int p0) { return new com.install4j.config.ListItemConfig(); }
    public boolean moveOrCopy(int p0, int p1, boolean p2) { return false; }
    public void newItem() { createItem(); }
    /** Shows the items as they are now. */
    public void reload() { fireContentsChanged(this, 0, Math.max(0, getSize() - 1)); }
    public void replaceItem(int p0, int p1) {}
}
