/*
 * Common base for the installer editor's table-list undo edits: it keeps the before-state items
 * through TableListEdit and exposes the list component as an Editor, so subclasses can call Editor
 * methods such as selectItems, applyItems or removeSelectedItems on it.
 */
package com.install4j.gui.views.installer.edits;

import com.welneria.internal.gui.components.list.ListComponent;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.exe4j.undo.table.TableListEdit;
import com.install4j.gui.views.installer.beans.Editor;
import com.install4j.gui.views.installer.beans.Item;

import java.util.List;

public abstract class BaseEdit extends TableListEdit<Item> {

    public BaseEdit(List<Item> beforeItems, ListComponent<Item> component, EditContext state, String undoPresentationName, UndoHandler undoManager) {
        super(beforeItems, component, state, undoPresentationName, undoManager);
    }

    /**
     * Casts the component held by TableListEdit to Editor, so it throws ClassCastException unless
     * the component given to the constructor is an Editor.
     */
    protected Editor getSheet() {
        return (Editor)super.getListComponent();
    }

    /**
     * Overridden so that every list-component lookup goes through getSheet and therefore through
     * the same Editor cast.
     */
    @Override
    protected ListComponent getListComponent() {
        return getSheet();
    }
}
