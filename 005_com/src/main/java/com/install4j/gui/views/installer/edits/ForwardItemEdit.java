/*
 * Item edit in the forward direction: applyEdit inserts the option through ItemEdit.applyChange
 * and revertEdit removes it again through revertChange. ReverseItemEdit maps the two the other way
 * round.
 */
package com.install4j.gui.views.installer.edits;

import com.welneria.internal.gui.components.list.ListComponent;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.gui.views.installer.beans.Item;

import java.util.List;

public class ForwardItemEdit extends ItemEdit {

    public ForwardItemEdit(List<Item> beforeItems, Item newItem, ListComponent<Item> component, EditContext state, String undoPresentationName, UndoHandler undoManager) {
        super(beforeItems, newItem, component, state, undoPresentationName, undoManager);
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
