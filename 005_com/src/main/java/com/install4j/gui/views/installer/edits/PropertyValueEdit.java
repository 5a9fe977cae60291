/*
 * Writes one of two stored values into the value column of a property row through
 * PropertyEdit.setRowValue, which stops editing and looks up the row's current index. applyEdit
 * writes the value passed as oldValue and revertEdit the one passed as newValue.
 */
package com.install4j.gui.views.installer.edits;

import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.gui.views.installer.propertysheet.TextOverrideTable;
import com.jidesoft.grid.Property;

public class PropertyValueEdit extends PropertyEdit {

    private final Object oldValue;
    private final Object newValue;

    public PropertyValueEdit(Property property, Object oldValue, Object newValue, TextOverrideTable table, String undoPresentationName, EditContext state, UndoHandler undoManager, boolean primary) {
        super(property, table, undoPresentationName, state, undoManager, primary);
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    @Override
    protected void applyEdit() {
        setRowValue(oldValue);
    }

    @Override
    protected void revertEdit() {
        setRowValue(newValue);
    }
}
