/*
 * Writes one of two texts into the override map entry for a property row, keyed by the property's
 * name, and fires a value change so the table updates. applyEdit writes the text passed as oldText
 * and revertEdit the text passed as newText.
 */
package com.install4j.gui.views.installer.edits;

import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.gui.views.installer.propertysheet.TextOverrideTable;
import com.jidesoft.grid.Property;

public class PropertyTextEdit extends PropertyEdit {

    private final String oldText;
    private final String newText;

    public PropertyTextEdit(Property property, String oldText, String newText, TextOverrideTable table, String undoPresentationName, EditContext state, UndoHandler undoManager, boolean primary) {
        super(property, table, undoPresentationName, state, undoManager, primary);
        this.oldText = oldText;
        this.newText = newText;
    }

    @Override
    protected void applyEdit() {
        putText(oldText);
    }

    @Override
    protected void revertEdit() {
        putText(newText);
    }

    /**
     * The map put replaces any earlier entry under the property's name, so alternating apply and
     * revert swaps the stored text each time.
     */
    private void putText(String text) {
        Property property = getRowProperty();
        TextOverrideTable table = getTable();
        table.getScreen().stopEditing();
        table.getOverrideMap(property).put(property.getName(), text);
        table.fireValueChanged(property);
    }
}
