// Stand-in for the desktop tool's ColumnType (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.column;

public interface ColumnType {
}
