/*
 * Base for customizer dialogs that edit key-value pairs in a KeyValueTableModel. initComponents
 * builds the table from the subclass's item names, headers and duplicate-key setting. setValue
 * turns the property value into pairs through extractPairs and loads them. ok commits the table
 * rows back into that list and passes it to storePairs. The table must exist before setValue is
 * called, so initComponents has to run first.
 */
package com.install4j.gui.views.installer.beaninfos.keyvalue.table;

import com.welneria.internal.gui.MultiLineLabel;
import com.welneria.internal.util.ModificationListener;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.keyvalue.AbstractPropertyCustomizer;
import com.install4j.runtime.beans.KeyValuePair;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.BorderFactory;

public abstract class KeyValueTablePropertyEditor extends AbstractPropertyCustomizer implements ModificationListener {
    private KeyValueTableModel table;

    public abstract boolean allowsDuplicateKeys();

    protected abstract List<KeyValuePair> extractPairs(Object value);

    protected abstract void storePairs(List<KeyValuePair> value);

    @Override
    public void setValue(Object value, Bean component) {
        super.setValue(value, component);
        // The list from extractPairs is handed to the table as is; ok later gets that same list
        // back from getPairs.
        table.setPairs(extractPairs(value));
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // Passes this editor as the table's owner, so row edits reach its modified() method.
        table = new KeyValueTableModel(this, getEditingContext(), getItemName(), getItemsName(), getKeyHeader(), getValueHeader(), allowsDuplicateKeys());
    }

    protected String getItemName() {
        return null;
    }

    protected String getItemsName() {
        return null;
    }

    /**
     * Unless overridden, the column headers are the lowercase "key" and "value".
     */
    protected String getKeyHeader() {
        return "key";
    }

    protected String getValueHeader() {
        return "value";
    }

    protected String getNote() {
        return null;
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();

        setLayout(new BorderLayout());

        add(table, BorderLayout.CENTER);

        String note = getNote();
        // With a null note, no label is added below the table.
        if (note != null) {
            MultiLineLabel messageLabel = new MultiLineLabel(note);
            messageLabel.setBorder(BorderFactory.createEmptyBorder(5, 0, 5, 0));
            add(messageLabel, BorderLayout.SOUTH);
        }
    }

    @Override
    public boolean ok() {
        // Committing first makes the list passed to storePairs match the current rows, including a
        // cell that was still being edited.
        table.commitPairs();

        storePairs(table.getPairs());

        // Returns true in every case, since this method runs no validation.
        return true;
    }
}
