// Stand-in for the desktop tool's ListEditor (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.editor.list;

/** A list of entries from the editor's model, drawn by its renderer, with Add, Edit and Remove buttons. */
public class ListEditor<T> extends javax.swing.JPanel {
    public static final String ADD_BUTTON = com.welneria.internal.gui.buttons.ButtonPanelBuilder.ADD_BUTTON;
    public static final String EDIT_BUTTON = com.welneria.internal.gui.buttons.ButtonPanelBuilder.EDIT_BUTTON;
    public static final String REMOVE_BUTTON = com.welneria.internal.gui.buttons.ButtonPanelBuilder.REMOVE_BUTTON;
    private final java.awt.Component owner;
    private final javax.swing.JList<Object> list = new javax.swing.JList<>();
    private ListEditorModel model;

    public ListEditor(java.awt.Component owner) {
        super(new java.awt.BorderLayout());
        this.owner = owner;
        list.setName("editorList");
    }

    protected void initEditor() {
        model = getModel();
        list.setModel(model);
        list.setCellRenderer((javax.swing.ListCellRenderer<Object>) getCellRenderer());
        list.setEnabled(isSelectionEnabled() || list.isEnabled());
        add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
        add(com.welneria.internal.gui.buttons.ButtonPanelBuilder.listButtons(list, this::addEntry, this::editSelected, this::removeSelected), java.awt.BorderLayout.EAST);
    }


    /** Adds the entry the model asks the user for. */
    private void addEntry() {
        Object entry = model.createEntry(this);
        if (entry != null) {
            model.addEntry(convert((T) entry));
            list.setSelectedIndex(model.getSize() - 1);
            modified();
        }
    }

    private void editSelected() {
        int index = list.getSelectedIndex();
        if (model.editEntry(model.get(index), this)) {
            model.entryChanged(index);
            modified();
        }
    }

    private void removeSelected() {
        int[] indices = list.getSelectedIndices();
        for (int i = indices.length - 1; i >= 0; i--) model.removeEntryAt(indices[i]);
        modified();
    }

    public boolean isSelectionEnabled() { return true; }
    public T convert(T entry) { return entry; }
    public void modified() {}
    public com.welneria.internal.gui.renderers.ListRenderer getCellRenderer() { return new com.welneria.internal.gui.renderers.StyledListRenderer(); }
    public ListEditorModel getModel() { return new ListEditorModel(); }
}
