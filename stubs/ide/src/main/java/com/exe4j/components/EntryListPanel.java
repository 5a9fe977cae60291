// Stand-in for the desktop tool's EntryListPanel (framework not in the tree; see README, stubs/ide).
package com.exe4j.components;

import com.exe4j.editors.entries.forms.EntryEditor;
import com.welneria.internal.gui.renderers.EntryCellRenderer;

import java.util.ArrayList;
import java.util.List;

/** A list of configuration entries shown with the panel's renderer, with Add, Edit and Remove buttons (entries are asked for in the entry editor's forms); edits go to the list it was given. */
public class EntryListPanel<T> extends javax.swing.JPanel {
    public static final String ADD_BUTTON = com.welneria.internal.gui.buttons.ButtonPanelBuilder.ADD_BUTTON;
    public static final String EDIT_BUTTON = com.welneria.internal.gui.buttons.ButtonPanelBuilder.EDIT_BUTTON;
    public static final String REMOVE_BUTTON = com.welneria.internal.gui.buttons.ButtonPanelBuilder.REMOVE_BUTTON;
    private final javax.swing.JComponent component;
    private final Object context;
    private List<T> entries = new ArrayList<>();
    private final javax.swing.JList<T> list = new javax.swing.JList<>();

    public EntryListPanel(javax.swing.JComponent component, Object context) {
        super(new java.awt.BorderLayout());
        this.component = component;
        this.context = context;
        list.setName("entryList");
    }

    private EntryEditor editor;
    /** The owner of the entries this list makes. */
    private final com.exe4j.model.EntryOwner owner = new com.exe4j.model.EntryOwner();

    /** Builds the list with the entry renderer, and the buttons. */
    protected void initialize() {
        list.setCellRenderer((javax.swing.ListCellRenderer) createEntryCellRenderer());
        editor = createEntryTableModel();
        add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
        add(com.welneria.internal.gui.buttons.ButtonPanelBuilder.listButtons(list, this::addNew, this::editSelected, this::removeSelected), java.awt.BorderLayout.EAST);
        refresh();
    }


    /** Adds the entry made in the editor's form. */
    @SuppressWarnings("unchecked")
    private void addNew() {
        Object entry = editor.createEntry(this, owner);
        if (entry != null) addEntries((T) entry);
    }

    /** Shows the selected entry in its form; a saved change renames it. */
    private void editSelected() {
        T entry = list.getSelectedValue();
        String summary = ((com.exe4j.model.ConfigEntry) entry).getSummary();
        if (editor.editEntry((com.exe4j.model.ConfigEntry) entry, this)) renameEntry(entry, summary);
    }

    private void removeSelected() {
        int[] indices = list.getSelectedIndices();
        List<T> removed = list.getSelectedValuesList();
        for (int i = indices.length - 1; i >= 0; i--) removeEntryAt(indices[i]);
        fireEntriesRemoved(indices, removed);
    }

    /** Shows and edits this list (the configuration's own). */
    public void setEntries(List<T> entries) {
        this.entries = entries;
        refresh();
    }

    private void refresh() {
        list.setListData(new java.util.Vector<>(entries));
    }

    public boolean isFixedSize() { return true; }
    protected T prepareEntry(T entry) { return entry; }
    public void addEntries(T entry) {
        if (isEntryValid(entry)) addEntry(prepareEntry(entry));
    }
    public void addEntry(T entry) {
        entries.add(entry);
        entryAdded(entry);
    }
    public void insertEntry(T entry, int index) { entries.add(index, entry); }
    public void entryAdded(T entry) {
        refresh();
        modified();
    }
    public void renameEntry(T entry, String name) {
        refresh();
        modified();
    }
    public List<T> allEntries() { return entries; }
    public void removeEntryAt(int index) { entries.remove(index); }
    public void fireEntriesRemoved(int[] indices, List<T> removed) {
        refresh();
        modified();
    }
    public EntryCellRenderer createEntryCellRenderer() { return new EntryCellRenderer(); }
    public void modified() {}
    public boolean isEntryValid(T entry) { return entry != null; }
    public EntryEditor createEntryTableModel() { return new EntryEditor(); }
}
