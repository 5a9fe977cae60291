// Stand-in for the desktop tool's ListSelectionDialog (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

/** A modal dialog that lets the user pick items of a list. */
public class ListSelectionDialog<T> extends com.welneria.internal.gui.BaseDialog {
    private final javax.swing.DefaultListModel<T> listModel = new javax.swing.DefaultListModel<>();
    private final javax.swing.JList<T> list = new javax.swing.JList<>(listModel);
    private final String label;
    private final int width;
    private final int height;

    public ListSelectionDialog() { this(null, java.util.List.of(), "", "", 0, 0); }

    public ListSelectionDialog(java.awt.Window owner, java.util.List<T> items, String title, String label, int width, int height) {
        super(owner);
        this.label = label;
        this.width = width;
        this.height = height;
        setTitle(title);
        items.forEach(listModel::addElement);
        list.setName("selectionList");
        setupDialog();
    }

    public javax.swing.DefaultListModel<T> getListModel() { return listModel; }
    public java.util.List<T> getSelectedItems() { return list.getSelectedValuesList(); }
    public int getSelectionMode() { return javax.swing.ListSelectionModel.SINGLE_SELECTION; }

    @Override protected javax.swing.JComponent createContent() {
        list.setSelectionMode(getSelectionMode());
        javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout());
        panel.add(new javax.swing.JLabel(label), java.awt.BorderLayout.NORTH);
        panel.add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
        return panel;
    }
    @Override protected int getPreferredWidth() { return width; }
    @Override protected int getPreferredHeight() { return height; }
}
