// Stand-in for the desktop tool's TableRow (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.model;

public class TableRow {
}
