/*
 * Undoable change of an item's name and description. Each direction writes one stored pair onto
 * the item's Setting and then tells the table model that the item's row changed, so only that row
 * is redrawn. applyEdit writes the pair passed as old values and revertEdit the pair passed as new
 * values.
 */
package com.install4j.gui.views.installer.edits;

import com.welneria.internal.gui.components.list.ListComponent;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.exe4j.undo.table.TableRowEdit;
import com.install4j.config.settings.Setting;
import com.install4j.gui.views.installer.beans.Item;

public class TextValuesEdit extends TableRowEdit<Item> {

    private final String oldName;
    private final String newName;
    private final String oldDescription;
    private final String newDescription;

    /**
     * Held by reference; its current row is looked up on every apply or revert, so the edit still
     * finds it after rows have moved.
     */
    private final Item item;

    public TextValuesEdit(String oldName, String newName, String oldDescription, String newDescription, Item item, ListComponent<Item> component,
                          EditContext state, String undoPresentationName, UndoHandler undoManager) {
        super(component, state, undoPresentationName, undoManager);
        this.oldName = oldName;
        this.newName = newName;
        this.oldDescription = oldDescription;
        this.newDescription = newDescription;
        this.item = item;
    }

    @Override
    protected void applyEdit() {
        applyValues(oldName, oldDescription);
    }

    @Override
    protected void revertEdit() {
        applyValues(newName, newDescription);
    }

    /**
     * Name and description are set together, so the row is never shown with one changed and the
     * other not.
     */
    private void applyValues(String name, String description) {
        final Setting setting = item.getSetting();
        setting.setName(name);
        setting.setDescription(description);

        // findItem maps the stored item to the item the component holds now and indexOf gives its
        // row; fireTableRowsUpdated with the same start and end, for example (3, 3) for row 3,
        // refreshes exactly that one row.
        ListComponent component = getListComponent();
        int row = component.indexOf((Item) component.findItem(item));
        component.getTableModel().fireTableRowsUpdated(row, row);
    }
}
