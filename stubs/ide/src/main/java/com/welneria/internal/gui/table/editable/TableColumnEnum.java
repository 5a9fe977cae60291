// Stand-in for the desktop tool's TableColumnEnum (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.editable;

public interface TableColumnEnum {
    default com.welneria.internal.gui.table.editable.ColumnDefinition getColumnDefinition() { return new com.welneria.internal.gui.table.editable.ColumnDefinition(); }
}
