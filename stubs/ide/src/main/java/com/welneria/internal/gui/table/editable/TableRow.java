// Stand-in for the desktop tool's TableRow (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.editable;

public class TableRow<T> {
    protected com.jidesoft.validation.ValidationResult validate(java.lang.Object p0, java.lang.Object p1, T p2, com.welneria.internal.gui.table.editable.EditableTable p3) { return null; }
    protected Class<T> getColumnEnumClass() { return null; }
    protected Object getValue(T column) { return null; }
    protected void setValue(Object value, T column) {}
}
