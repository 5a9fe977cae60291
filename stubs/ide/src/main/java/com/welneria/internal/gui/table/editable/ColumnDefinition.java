// Stand-in for the desktop tool's ColumnDefinition (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.editable;

public class ColumnDefinition {
    private com.welneria.internal.gui.table.editable.ColumnDefinition _editable;
    public com.welneria.internal.gui.table.editable.ColumnDefinition editable(boolean p0) { if (_editable == null) _editable = new com.welneria.internal.gui.table.editable.ColumnDefinition(); return _editable; }
    private com.welneria.internal.gui.table.editable.ColumnDefinition _name;
    public com.welneria.internal.gui.table.editable.ColumnDefinition name(java.lang.String p0) { if (_name == null) _name = new com.welneria.internal.gui.table.editable.ColumnDefinition(); return _name; }
    private com.welneria.internal.gui.table.editable.ColumnDefinition _type;
    public com.welneria.internal.gui.table.editable.ColumnDefinition type(java.lang.Class<?> p0) { if (_type == null) _type = new com.welneria.internal.gui.table.editable.ColumnDefinition(); return _type; }
    private com.welneria.internal.gui.table.editable.ColumnDefinition _width;
    public com.welneria.internal.gui.table.editable.ColumnDefinition width(int p0) { if (_width == null) _width = new com.welneria.internal.gui.table.editable.ColumnDefinition(); return _width; }
}
