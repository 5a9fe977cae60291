// Stand-in for the desktop tool's ListComponent (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.components.list;

public class ListComponent<T> extends javax.swing.JPanel {
    public <R> R findItem(com.install4j.gui.views.installer.beans.Item p0) { return null; }
    public javax.swing.table.AbstractTableModel getTableModel() { return null; }
    public int indexOf(com.install4j.gui.views.installer.beans.Item p0) { return 0; }
}
