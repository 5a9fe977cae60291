/*
 * Base for undoable edits of one property row in a TextOverrideTable. Subclasses reach the row
 * through getRowProperty, which resolves the stored property against the table's current rows, and
 * write the value column through setRowValue.
 */
package com.install4j.gui.views.installer.edits;

import com.exe4j.undo.ComponentEdit;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.gui.views.installer.propertysheet.TextOverrideTable;
import com.jidesoft.grid.Property;

public abstract class PropertyEdit extends ComponentEdit {

    private final Property property;
    private TextOverrideTable table;

    public PropertyEdit(Property property, TextOverrideTable table, String undoPresentationName, EditContext state, UndoHandler undoManager, boolean primary) {
        super(undoPresentationName, state, table, undoManager, primary);
        this.property = property;
        this.table = table;
    }

    protected TextOverrideTable getTable() {
        return table;
    }

    /**
     * Stops any editing on the table's screen before writing, then finds the row's current index;
     * column index 1 is the column written for every value.
     */
    protected void setRowValue(Object object) {
        table.getScreen().stopEditing();
        int index = table.getRowIndex(getRowProperty());
        table.setValueAt(object, index, 1);
    }

    /**
     * Looked up on each call rather than cached, so the edit works on whichever row object the
     * table holds for the stored property at that moment.
     */
    protected Property getRowProperty() {
        return table.findRowProperty(property);
    }

}
