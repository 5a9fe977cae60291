// Stand-in for the desktop tool's ColumnDefinition (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.editable;

public class ColumnDefinition {
    public com.welneria.internal.gui.table.editable.ColumnDefinition editable(boolean p0) { return new com.welneria.internal.gui.table.editable.ColumnDefinition(); }
    public com.welneria.internal.gui.table.editable.ColumnDefinition name(java.lang.String p0) { return new com.welneria.internal.gui.table.editable.ColumnDefinition(); }
    public com.welneria.internal.gui.table.editable.ColumnDefinition type(java.lang.Class<?> p0) { return new com.welneria.internal.gui.table.editable.ColumnDefinition(); }
    public com.welneria.internal.gui.table.editable.ColumnDefinition width(int p0) { return new com.welneria.internal.gui.table.editable.ColumnDefinition(); }
}
