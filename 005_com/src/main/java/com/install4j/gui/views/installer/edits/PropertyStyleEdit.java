/*
 * Switches a property row between two TextOverrideTable input modes. applyEdit switches to the
 * opposite of the stored mode and, when text is present, stores it in the override map and fires a
 * value change; revertEdit switches back to the stored mode without touching the map. Both stop
 * editing first and resolve the row afresh.
 */
package com.install4j.gui.views.installer.edits;

import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.gui.views.installer.propertysheet.TextOverrideTable;
import com.jidesoft.grid.Property;

public class PropertyStyleEdit extends PropertyEdit {

    /**
     * The mode revert returns to; apply uses kind.getOpposite().
     */
    private TextOverrideTable.InputMode kind;
    private String text;

    public PropertyStyleEdit(TextOverrideTable.InputMode kind, String text, Property property, TextOverrideTable table, String undoPresentationName, EditContext state, UndoHandler undoManager, boolean primary) {
        super(property, table, undoPresentationName, state, undoManager, primary);
        this.kind = kind;
        this.text = text;
    }

    @Override
    protected void applyEdit() {
        applyStyle(kind.getOpposite(), text);
    }

    @Override
    protected void revertEdit() {
        applyStyle(kind, null);
    }

    private void applyStyle(TextOverrideTable.InputMode kind, String text) {
        TextOverrideTable table = getTable();
        table.getScreen().stopEditing();
        Property property = getRowProperty();
        table.switchInputMode(kind, property);
        // Null text means only the mode changes; revert always passes null, so no map entry is
        // written and no value change is fired on revert.
        if (text != null) {
            table.getOverrideMap(property).put(property.getName(), text);
            table.fireValueChanged(property);
        }
    }
}
