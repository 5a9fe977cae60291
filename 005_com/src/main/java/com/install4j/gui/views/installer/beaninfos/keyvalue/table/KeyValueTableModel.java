/*
 * An editable table that shows a list of KeyValuePair objects as key/value rows for a property
 * editor. setPairs keeps the caller's list and builds one KeyValueRow per pair. Edits change the
 * pairs directly and report through modified() to the owner listener. commitPairs closes any open
 * edit and refills the stored list in current row order, so it must follow setPairs. Column titles
 * and item names come from the constructor, which also decides whether duplicate keys are allowed.
 */
package com.install4j.gui.views.installer.beaninfos.keyvalue.table;

import com.welneria.internal.gui.table.editable.ColumnDefinition;
import com.welneria.internal.gui.table.editable.EditableTable;
import com.welneria.internal.gui.table.editable.TableColumnEnum;
import com.welneria.internal.util.ModificationListener;
import com.exe4j.gui.context.EditorContext;
import com.install4j.gui.views.installer.editors.TextCellEditor;
import com.install4j.runtime.beans.KeyValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableCellEditor;

public class KeyValueTableModel extends EditableTable<KeyValueRow> {
    private ModificationListener owner;
    private String singularName;
    private String pluralName;
    private String keyLabel;
    private String valueLabel;
    private boolean allowDuplicates;
    private List<KeyValuePair> pairs;
    private EditorContext parentComponent;

    public KeyValueTableModel(ModificationListener owner, EditorContext dlg, String singularName, String pluralName, String keyLabel, String valueLabel, boolean allowDuplicates) {
        super(null);
        this.owner = owner;
        this.parentComponent = dlg;
        this.singularName = singularName;
        this.pluralName = pluralName;
        this.keyLabel = keyLabel;
        this.valueLabel = valueLabel;
        this.allowDuplicates = allowDuplicates;
        // Called after every field is assigned, so any of the overrides below that table setup
        // reaches already sees the labels and names.
        initTable();
    }

    public String getKeyLabel() {
        return keyLabel;
    }

    public String getValueLabel() {
        return valueLabel;
    }

    public void setPairs(List<KeyValuePair> pairs) {
        // The list is kept by reference, and commitPairs later clears and refills this same list
        // object.
        this.pairs = pairs;
        List<KeyValueRow> rows = new ArrayList<KeyValueRow>();
        for (KeyValuePair pair : pairs) {
            rows.add(new KeyValueRow(pair, this));
        }
        setRows(rows);
    }

    public List<KeyValuePair> getPairs() {
        return pairs;
    }

    public void commitPairs() {
        // Ends any open cell edit first so its value reaches the pair before the rows are read.
        stopEditing();
        List<KeyValueRow> rows = getRows();
        // Clearing and refilling writes rows that were added, deleted or moved back into the list.
        // pairs is null, and this fails, if setPairs was never called.
        pairs.clear();
        for (KeyValueRow row: rows) {
            pairs.add(row.getPair());
        }
    }

    @Override
    public TableColumnEnum[] getColumns() {
        return KeyValueColumn.values();
    }

    @Override
    public String getItemDisplayName(boolean plural) {
        // A null name, which the editor's default getItemName and getItemsName return, falls back
        // to the superclass's display name.
        String name = plural ? pluralName : singularName;
        if (name != null) {
            return name;
        } else {
            return super.getItemDisplayName(plural);
        }
    }

    @Override
    protected boolean isSortable() {
        // Sorting is off, so the displayed row order is the order that commitPairs writes back.
        return false;
    }

    @Override
    public void modified() {
        owner.modified();
    }

    @Override
    public void addNewRow() {
        KeyValuePair pair = new KeyValuePair();
        KeyValueRow row = new KeyValueRow(pair, this);
        addRow(row);
        // Column 0 is KEY, so a new row opens directly for entering its key.
        editCell(row, 0, true, EditableTable.EmptyCheck.ALL_EMPTY);
        selectRow(row);
        setAdjusting(false);
        // The owner is marked modified as soon as the empty row is added, before any text is
        // entered.
        modified();
    }

    public boolean containsKey(String name) {
        for (KeyValueRow row : getRows()) {
            // An exact, case-sensitive match against every row, including the row being edited;
            // KeyValueRow.validate passes the trimmed text and skips this check for an unchanged
            // key.
            if (row.getPair().getKey().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getColumnName(int i) {
        // Looks up the column by position in KeyValueColumn.values(), so an index past 1 throws
        // ArrayIndexOutOfBoundsException.
        switch (KeyValueColumn.values()[i]) {
            case KEY:
                return keyLabel;
            case VALUE:
                return valueLabel;
        }
        throw new MatchException(null, null);
    }

    @Override
    protected TableCellEditor createCellEditor(ColumnDefinition column) {
        // Every column gets the same String text editor, whatever its definition says.
        return new TextCellEditor(String.class, parentComponent);
    }

    protected EditorContext getParentComponent() {
        return parentComponent;
    }

    public boolean isDuplicatesAllowed() {
        return allowDuplicates;
    }
}
