// Stand-in for the desktop tool's ColumnDefinition (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.model;

public class ColumnDefinition {
    public com.welneria.internal.gui.table.model.ColumnDefinition editable(boolean p0) { return new com.welneria.internal.gui.table.model.ColumnDefinition(); }
    public java.lang.String getName() { return ""; }
    public com.welneria.internal.gui.table.model.ColumnDefinition maxWidth(int p0) { return new com.welneria.internal.gui.table.model.ColumnDefinition(); }
    public com.welneria.internal.gui.table.model.ColumnDefinition name(java.lang.String p0) { return new com.welneria.internal.gui.table.model.ColumnDefinition(); }
    public com.welneria.internal.gui.table.model.ColumnDefinition renderer(java.lang.Class<?> p0) { return new com.welneria.internal.gui.table.model.ColumnDefinition(); }
    public com.welneria.internal.gui.table.model.ColumnDefinition type(java.lang.Class<?> p0) { return new com.welneria.internal.gui.table.model.ColumnDefinition(); }
    public com.welneria.internal.gui.table.model.ColumnDefinition width(int p0) { return new com.welneria.internal.gui.table.model.ColumnDefinition(); }
}
