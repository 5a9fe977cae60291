/*
 * Implements EditContext for an Editor: saveState records the selected item and the selected tab
 * index of the editor's parent panel, and restoreState puts both back, so undo and redo return the
 * user to the place the edit was made.
 */
package com.install4j.gui.views.installer.edits;

import com.exe4j.undo.EditContext;
import com.install4j.gui.views.installer.beans.Editor;
import com.install4j.gui.views.installer.beans.Item;

public class EditorState implements EditContext {
    private final Editor editor;
    private Item savedItem;
    private int savedIndex;

    public EditorState(Editor editor) {
        this.editor = editor;
    }

    @Override
    public void activate() {
        editor.getView().createViewActivator().activate();
    }

    @Override
    public void saveState() {
        savedItem = (Item) editor.getSelectedItem();
        savedIndex = editor.getParentPanel().getTabs().getSelectedIndex();
    }

    @Override
    public void restoreState() {
        // The item is selected before the tab index is set, the same order in which saveState read
        // them.
        editor.selectItem(savedItem);
        editor.getParentPanel().getTabs().setSelectedIndex(savedIndex);
    }

    /**
     * Reads savedItem, so it needs saveState to have run first; it returns the item's setting
     * rather than the item itself.
     */
    @Override
    public Object getEditedObject() {
        return savedItem.getSetting();
    }
}
