/*
 * Base for edits that move a whole list of items between two states: applyChange passes the stored
 * items to Editor.applyItems and revertChange passes them to revertItems, each followed by
 * refreshView so the table shows the result. ForwardListEdit and ReverseListEdit choose which runs
 * on apply.
 */
package com.install4j.gui.views.installer.edits;

import com.welneria.internal.gui.components.list.ListComponent;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.gui.views.installer.beans.Editor;
import com.install4j.gui.views.installer.beans.Item;

import java.util.List;

public abstract class ListEdit extends BaseEdit {

    public ListEdit(List<Item> beforeItems, ListComponent<Item> component, EditContext state, String undoPresentationName, UndoHandler undoManager) {
        super(beforeItems, component, state, undoPresentationName, undoManager);
    }

    protected void applyChange() {
        Editor sheet = getSheet();
        sheet.applyItems(getItems());
        refreshView();
    }

    protected void revertChange() {
        Editor sheet = getSheet();
        sheet.revertItems(getItems());
        refreshView();
    }
}
