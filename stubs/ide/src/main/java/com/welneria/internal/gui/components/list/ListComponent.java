// Stand-in for the desktop tool's ListComponent (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.components.list;

/** A panel that lists items; subclasses show them and answer for them. */
public class ListComponent<T> extends javax.swing.JPanel {
    /** The listed item equal to the given one, null if none is listed (this list lists none). */
    public T findItem(T item) { return null; }
    public javax.swing.table.AbstractTableModel getTableModel() { return null; }
    /** A copy of the listed items as they are now, for an edit to put back (this list lists none). */
    public java.util.List<T> copyItems() { return new java.util.ArrayList<>(); }
    /** The row of the item, -1 if it is not listed (this list lists none). */
    public int indexOf(T item) { return -1; }
}
