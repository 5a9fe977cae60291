// Stand-in for the desktop tool's TableRow (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.editable;

public class TableRow<T> {
    protected <R> R getValue(T p0) { return null; }
    protected void setValue(java.lang.Object p0, T p1) {}
    protected com.jidesoft.validation.ValidationResult validate(java.lang.Object p0, java.lang.Object p1, T p2, com.welneria.internal.gui.table.editable.EditableTable p3) { return null; }
    protected Class<T> getColumnEnumClass() { return null; }
}
