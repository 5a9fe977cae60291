// Stand-in for the desktop tool's ListEditor (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.editor.list;

/** A list of entries from the editor's model, drawn by its renderer. */
public class ListEditor<T> extends javax.swing.JPanel {
    private final java.awt.Component owner;
    private final javax.swing.JList<Object> list = new javax.swing.JList<>();

    public ListEditor(java.awt.Component owner) {
        super(new java.awt.BorderLayout());
        this.owner = owner;
        list.setName("editorList");
    }

    protected void initEditor() {
        list.setModel(getModel());
        list.setCellRenderer((javax.swing.ListCellRenderer<Object>) getCellRenderer());
        list.setEnabled(isSelectionEnabled() || list.isEnabled());
        add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
    }

    public boolean isSelectionEnabled() { return true; }
    public T convert(T entry) { return entry; }
    public void modified() {}
    public com.welneria.internal.gui.renderers.ListRenderer getCellRenderer() { return new com.welneria.internal.gui.renderers.StyledListRenderer(); }
    public ListEditorModel getModel() { return new ListEditorModel(); }
}
