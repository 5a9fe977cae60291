/*
 * Adds or removes a single option in the Editor. applyChange selects the stored items, inserts the
 * option and remembers the item that is selected afterwards; revertChange finds that item in the
 * sheet, removes it and stores the selection left behind as the edit's items. Subclasses decide
 * which of the two runs on apply and which on revert.
 */
package com.install4j.gui.views.installer.edits;

import com.welneria.internal.gui.components.list.ListComponent;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.config.settings.Option;
import com.install4j.gui.views.installer.beans.Editor;
import com.install4j.gui.views.installer.beans.Item;

import java.util.List;

public abstract class ItemEdit extends BaseEdit {

    /**
     * Replaced in applyChange by the selected item after insertion, so revertChange looks for the
     * item that currently holds the option, not the one passed in.
     */
    private Item item;
    private Option option;

    public ItemEdit(List<Item> beforeItems, Item newItem, ListComponent<Item> component, EditContext state, String undoPresentationName, UndoHandler undoManager) {
        super(beforeItems, component, state, undoPresentationName, undoManager);
        this.item = newItem;
        // Taken from the item once, so every applyChange inserts this same Option object.
        this.option = (Option) newItem.getSetting();
    }

    protected void applyChange() {
        Editor sheet = getSheet();
        sheet.selectItems(getItems());
        sheet.insertOption(option);
        item = (Item) sheet.getSelectedItem();
    }

    protected void revertChange() {
        Editor sheet = getSheet();
        Item itemForOption = (Item) sheet.findItem(item);
        sheet.selectItem(itemForOption);

        // The selection left after removal is saved so that a later applyChange can select it
        // again before inserting.
        sheet.removeSelectedItems();
        setItems(sheet.getSelectedItems());
    }

}
