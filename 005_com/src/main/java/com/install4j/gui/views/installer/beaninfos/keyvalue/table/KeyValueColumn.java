/*
 * Defines the two editable String columns of the key-value table, the key at width 150 and the
 * value at width 300. Their order matters because KeyValueTableModel.getColumnName looks up
 * values() by column index and shows its own labels instead of these names.
 */
package com.install4j.gui.views.installer.beaninfos.keyvalue.table;

import com.welneria.internal.gui.table.editable.ColumnDefinition;
import com.welneria.internal.gui.table.editable.TableColumnEnum;

public enum KeyValueColumn implements TableColumnEnum {
    KEY(new ColumnDefinition().name("Key").width(150).type(String.class).editable(true)),
    VALUE(new ColumnDefinition().name("Value").width(300).type(String.class).editable(true));

    private final ColumnDefinition column;

    private KeyValueColumn(ColumnDefinition column) {
        this.column = column;
    }

    @Override
    public ColumnDefinition getColumnDefinition() {
        return column;
    }
}
