/*
 * List edit in the forward direction: applyEdit calls ListEdit.applyChange, which hands the stored
 * items to Editor.applyItems, and revertEdit calls revertChange, which hands them to revertItems;
 * each refreshes the view. ReverseListEdit maps them the other way round.
 */
package com.install4j.gui.views.installer.edits;

import com.welneria.internal.gui.components.list.ListComponent;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.gui.views.installer.beans.Item;

import java.util.List;

public class ForwardListEdit extends ListEdit {

    public ForwardListEdit(List<Item> beforeItems, ListComponent<Item> component, EditContext state, String undoPresentationName, UndoHandler undoManager) {
        super(beforeItems, component, state, undoPresentationName, undoManager);
    }

    @Override
    protected void applyEdit() {
        applyChange();
    }

    @Override
    protected void revertEdit() {
        revertChange();
    }


}
