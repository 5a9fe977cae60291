/*
 * Mirror of ForwardListEdit: applyEdit runs ListEdit.revertChange, passing the stored items to
 * Editor.revertItems, and revertEdit runs applyChange, passing them to applyItems; both refresh
 * the view afterwards.
 */
package com.install4j.gui.views.installer.edits;

import com.welneria.internal.gui.components.list.ListComponent;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.gui.views.installer.beans.Item;

import java.util.List;

public class ReverseListEdit extends ListEdit {

    public ReverseListEdit(List<Item> beforeItems, ListComponent<Item> component, EditContext state, String undoPresentationName, UndoHandler undoManager) {
        super(beforeItems, component, state, undoPresentationName, undoManager);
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
