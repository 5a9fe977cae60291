/*
 * Mirror of ForwardItemEdit: applyEdit runs ItemEdit.revertChange, which removes the item holding
 * the option, and revertEdit runs applyChange, which selects the stored items and inserts the
 * option again.
 */
package com.install4j.gui.views.installer.edits;

import com.welneria.internal.gui.components.list.ListComponent;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.gui.views.installer.beans.Item;

import java.util.List;

public class ReverseItemEdit extends ItemEdit {

    public ReverseItemEdit(List<Item> beforeItems, Item newItem, ListComponent<Item> component, EditContext state, String undoPresentationName, UndoHandler undoManager) {
        super(beforeItems, newItem, component, state, undoPresentationName, undoManager);
    }

    @Override
    protected void applyEdit() {
        revertChange();
    }

    @Override
    protected void revertEdit() {
        applyChange();
    }
}
