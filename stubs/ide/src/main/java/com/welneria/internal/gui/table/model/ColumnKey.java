// Stand-in for the desktop tool's ColumnKey (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.model;

public interface ColumnKey extends com.welneria.internal.gui.table.column.ColumnType {
    default com.welneria.internal.gui.table.model.ColumnDefinition getDefinition() { return new com.welneria.internal.gui.table.model.ColumnDefinition(); }
}
