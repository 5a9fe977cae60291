/*
 * Sets a property row's value and may record a key for it in the table's override map; undoing
 * resets the row to its default. applyEdit writes the value through setRowValue, stores key under
 * the property's name when key is non-null and fires a value change; revertEdit stops editing and
 * calls resetToDefault.
 */
package com.install4j.gui.views.installer.edits;

import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.gui.views.installer.propertysheet.TextOverrideTable;
import com.jidesoft.grid.Property;

public class PropertyMapEdit extends PropertyEdit {

    private final Object value;
    private final String key;

    public PropertyMapEdit(Property property, Object value, String key, String undoPresentationName, EditContext state, TextOverrideTable table, UndoHandler undoManager, boolean primary) {
        super(property, table, undoPresentationName, state, undoManager, primary);
        this.value = value;
        this.key = key;
    }

    @Override
    protected void applyEdit() {
        setRowValue(value);
        TextOverrideTable table = getTable();
        Property property = getRowProperty();
        // A null key leaves the override map untouched, so only the value changes.
        if (key != null) {
            table.getOverrideMap(property).put(property.getName(), key);
        }
        // Fired whether or not a key was stored, so listeners hear of the new value in both cases.
        table.fireValueChanged(property);
    }

    @Override
    protected void revertEdit() {
        TextOverrideTable table = getTable();
        table.getScreen().stopEditing();
        table.resetToDefault(getRowProperty());
    }
}
