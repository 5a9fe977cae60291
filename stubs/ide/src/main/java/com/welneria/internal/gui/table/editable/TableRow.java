// Stand-in for the desktop tool's TableRow (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.editable;

public class TableRow<T> {
    protected java.lang.Class<java.lang.Object> getColumnEnumClass() { return null; }
    protected java.lang.Object getValue(java.lang.Enum p0) { return null; }
    protected void setValue(java.lang.Object p0, java.lang.Enum p1) {}
    protected com.jidesoft.validation.ValidationResult validate(java.lang.Object p0, java.lang.Object p1, java.lang.Enum p2, com.welneria.internal.gui.table.editable.EditableTable p3) { return null; }
}
