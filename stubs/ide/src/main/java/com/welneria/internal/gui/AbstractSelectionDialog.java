// Stand-in for the desktop tool's AbstractSelectionDialog (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class AbstractSelectionDialog<T> extends com.welneria.internal.gui.BaseDialog {
    public AbstractSelectionDialog(java.awt.Window p0, java.util.List<?> p1, java.lang.String p2, java.lang.String p3, int p4, int p5) { super((java.awt.Component) p0);}
    protected void addButtons(javax.swing.JPanel p0) {}
    protected void configureColumns() {}
    public void confirmSelection() {}
    private javax.swing.JButton _createSerialButton;
    protected javax.swing.JButton createSerialButton() { if (_createSerialButton == null) _createSerialButton = new javax.swing.JButton(); return _createSerialButton; }
    protected com.welneria.internal.gui.table.column.ColumnType[] getColumnTypes() { return new com.welneria.internal.gui.table.column.ColumnType[0]; }
    public <R> R getSelectedItem() { return null; }
    private com.welneria.internal.gui.AbstractSelectionDialog.SelectionTable _getTable;
    public com.welneria.internal.gui.AbstractSelectionDialog.SelectionTable getTable() { if (_getTable == null) _getTable = new com.welneria.internal.gui.AbstractSelectionDialog.SelectionTable(); return _getTable; }
    protected int[] getVisibleColumns() { return new int[0]; }
    protected void updateButtons() {}
    public AbstractSelectionDialog() { super((java.awt.Component) null); }
    public static class SelectionTable extends javax.swing.JTable {
        public void sortColumn(int p0) {}
    }
}
