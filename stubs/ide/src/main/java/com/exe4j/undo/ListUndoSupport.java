// Stand-in for the desktop tool's ListUndoSupport (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

import com.welneria.internal.gui.lists.editor.AbstractListEditor;

/** Makes the list changes a list editor hands it on the editor's items and shows them (no undo history is kept). */
public class ListUndoSupport<T> {
    private final AbstractListEditor editor;
    public ListUndoSupport(AbstractListEditor editor, com.install4j.gui.ownerView frame, java.lang.Object undoContext) { this.editor = editor; }
    public void itemAdded(com.install4j.config.merge.MergedProject item) { editor.insertItem(item); editor.modified(); }
    public void itemEdited(com.install4j.config.merge.MergedProject item, java.lang.String oldName) { editor.itemChanged(item); }
    public void itemsEnabledChanged(int[] indices, java.util.List items, boolean enabled) { editor.modified(); editor.repaint(); }
    public void itemsMovedDown(int[] indices, java.util.List items) {
        for (int i = indices.length - 1; i >= 0; i--) java.util.Collections.swap(items, indices[i], indices[i] + 1);
        editor.reloadItems();
        editor.modified();
    }
    public void itemsMovedUp(int[] indices, java.util.List items) {
        for (int index : indices) java.util.Collections.swap(items, index, index - 1);
        editor.reloadItems();
        editor.modified();
    }
    public void itemsRemoved(int[] indices, java.util.List items) {
        for (int i = indices.length - 1; i >= 0; i--) items.remove(indices[i]);
        editor.reloadItems();
        editor.modified();
    }
}
