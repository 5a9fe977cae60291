// Stand-in for the desktop tool's ColumnDefinition (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.model;

/** A table column's name, value type, width and whether its cells can be edited (set one by one, each setter returns this definition). */
public class ColumnDefinition {
    private String name = "";
    private Class<?> type = Object.class;
    private boolean editable;
    private int width;
    public com.welneria.internal.gui.table.model.ColumnDefinition editable(boolean editable) { this.editable = editable; return this; }
    public java.lang.String getName() { return name; }
    public Class<?> getType() { return type; }
    public boolean isEditable() { return editable; }
    public int getWidth() { return width; }
    public com.welneria.internal.gui.table.model.ColumnDefinition maxWidth(int p0) { return this; }
    public com.welneria.internal.gui.table.model.ColumnDefinition name(java.lang.String name) { this.name = name; return this; }
    public com.welneria.internal.gui.table.model.ColumnDefinition renderer(java.lang.Class<?> p0) { return this; }
    public com.welneria.internal.gui.table.model.ColumnDefinition type(java.lang.Class<?> type) { this.type = type; return this; }
    public com.welneria.internal.gui.table.model.ColumnDefinition width(int width) { this.width = width; return this; }
}
