// Stand-in for the desktop tool's EnumRow (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table.model;

public class EnumRow<T> {
    protected <R> R getValue(T p0) { return null; }
    protected Class<T> getKeyClass() { return null; }
}
