// Stand-in for the desktop tool's EnumRow (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.model;

public class EnumRow<T> {
    protected java.lang.Class<java.lang.Object> getKeyClass() { return null; }
    protected java.lang.Object getValue(java.lang.Enum p0) { return null; }
}
