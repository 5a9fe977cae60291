/*
 * Wraps one KeyValuePair as a table row. It reads and writes the key or value by column and
 * notifies the owning KeyValueTableModel only when an edit actually changes a field. Key edits are
 * rejected if blank and, unless the table allows duplicates, if the key already exists in the
 * table.
 */
package com.install4j.gui.views.installer.beaninfos.keyvalue.table;

import com.welneria.internal.gui.table.editable.EditableTable;
import com.welneria.internal.gui.table.editable.TableRow;
import com.install4j.runtime.beans.KeyValuePair;
import com.jidesoft.validation.ValidationResult;

public class KeyValueRow extends TableRow<KeyValueColumn>  {
    /**
     * The pair is edited in place, so changes are already in the objects that commitPairs later
     * collects from the rows.
     */
    private KeyValuePair pair;
    private KeyValueTableModel table;

    public KeyValueRow(KeyValuePair pair, KeyValueTableModel table) {
        this.pair = pair;
        this.table = table;
    }

    public KeyValuePair getPair() {
        return pair;
    }

    @Override
    protected Object getValue(KeyValueColumn column) {
        switch (column) {
            case KEY:
                return pair.getKey();
            case VALUE:
                return pair.getValue();
        }
        // Reached only if a column constant has no case above.
        throw new MatchException(null, null);
    }

    @Override
    protected void setValue(Object value, KeyValueColumn column) {
        switch (column) {
            case KEY:
                // equals is called on the current key, so it must be non-null. Re-entering the
                // same text does not mark the owner as modified.
                if (!pair.getKey().equals(value)) {
                    pair.setKey((String)value);
                    table.modified();
                }
                break;
            case VALUE:
                if (!pair.getValue().equals(value)) {
                    pair.setValue((String)value);
                    table.modified();
                }
                break;
            default:
                throw new RuntimeException(column.toString());
        }
    }

    @Override
    protected ValidationResult validate(Object originalValue, Object value, KeyValueColumn column, EditableTable sourceTable) {
        switch (column) {
             case KEY:
                 String string = (String)value;
                 String trimmed = string.trim();
                 // Whitespace-only input is rejected: "  " trims to empty.
                 if (trimmed.isEmpty()) {
                     return new ValidationResult(0, false, 1, "The " + table.getKeyLabel().toLowerCase() + " must not be empty.");
                 } else if (!string.equals(originalValue) && !table.isDuplicatesAllowed() && table.containsKey(trimmed)) {
                     return new ValidationResult(0, false, 1, "This " + table.getKeyLabel().toLowerCase() + " name already exists.");
                 }
                 break;
        }
        // The VALUE column is never checked, so empty values are accepted.
        return ValidationResult.OK;
    }

    @Override
    protected Class<KeyValueColumn> getColumnEnumClass() {
        return KeyValueColumn.class;
    }
}
