// Stand-in for the desktop tool's ColumnDefinition (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.model;

public class ColumnDefinition {
    private com.welneria.internal.gui.table.model.ColumnDefinition _editable;
    public com.welneria.internal.gui.table.model.ColumnDefinition editable(boolean p0) { if (_editable == null) _editable = new com.welneria.internal.gui.table.model.ColumnDefinition(); return _editable; }
    public java.lang.String getName() { return ""; }
    private com.welneria.internal.gui.table.model.ColumnDefinition _maxWidth;
    public com.welneria.internal.gui.table.model.ColumnDefinition maxWidth(int p0) { if (_maxWidth == null) _maxWidth = new com.welneria.internal.gui.table.model.ColumnDefinition(); return _maxWidth; }
    private com.welneria.internal.gui.table.model.ColumnDefinition _name;
    public com.welneria.internal.gui.table.model.ColumnDefinition name(java.lang.String p0) { if (_name == null) _name = new com.welneria.internal.gui.table.model.ColumnDefinition(); return _name; }
    public void renderer(java.lang.Class<?> p0) {}
    private com.welneria.internal.gui.table.model.ColumnDefinition _type;
    public com.welneria.internal.gui.table.model.ColumnDefinition type(java.lang.Class<?> p0) { if (_type == null) _type = new com.welneria.internal.gui.table.model.ColumnDefinition(); return _type; }
    private com.welneria.internal.gui.table.model.ColumnDefinition _width;
    public com.welneria.internal.gui.table.model.ColumnDefinition width(int p0) { if (_width == null) _width = new com.welneria.internal.gui.table.model.ColumnDefinition(); return _width; }
}
