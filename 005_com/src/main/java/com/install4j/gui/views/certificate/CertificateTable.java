/*
 * Edits a list of strings in an unsortable table with the PATTERN column as its key column. Each
 * string becomes a row through createRow and createEditor. The PATTERN cell is edited with a
 * TreeCellFieldEditor that receives the stored ViewContext.
 */
package com.install4j.gui.views.certificate;

import com.welneria.internal.gui.table.model.ColumnDefinition;
import com.welneria.internal.gui.table.model.ColumnKey;
import com.welneria.internal.gui.table.model.StringListTable;
import com.welneria.internal.gui.table.model.TableRow;
import com.welneria.internal.gui.text.PlainTextField;
import com.exe4j.gui.components.ViewContext;
import com.install4j.gui.views.common.TreeCellFieldEditor;

import javax.swing.table.TableCellEditor;

import org.jetbrains.annotations.NotNull;

public class CertificateTable extends StringListTable {
    private ViewContext owner;

    public CertificateTable(ViewContext owner) {
        // owner is assigned before initTable, so createCellEditor, which passes owner on, sees it
        // if it is called during setup.
        super(null);
        this.owner = owner;
        initTable();
    }

    @Override
    protected boolean isSortable() {
        return false;
    }

    protected PatternEditor createEditor(String patternText) {
        return new PatternEditor(patternText, this);
    }

    @Override
    public ColumnKey[] getColumnKeys() {
        return PatternColumn.values();
    }

    @NotNull
    protected PatternColumn getPatternColumn() {
        return PatternColumn.PATTERN;
    }

    @Override
    protected TableCellEditor createCellEditor(ColumnDefinition col) {
        // This compares by identity, which works because PATTERN keeps the single ColumnDefinition
        // instance it was created with.
        if (col == getPatternColumn().getDefinition()) {
            PlainTextField tf = createTextField();
            return new TreeCellFieldEditor(tf, TreeCellFieldEditor.DEFAULT_MODE, getEditorParent(), owner);
        } else {
            return super.createCellEditor(col);
        }
    }

    @Override
    @NotNull
    protected ColumnKey getKeyColumn() {
        return getPatternColumn();
    }

    @Override
    protected TableRow createRow(String value) {
        return createEditor(value);
    }
}
