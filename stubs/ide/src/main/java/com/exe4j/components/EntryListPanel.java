// Stand-in for the desktop tool's EntryListPanel (framework not in the tree; see README, stubs/ide).
package com.exe4j.components;

import com.exe4j.editors.entries.forms.EntryEditor;
import com.welneria.internal.gui.renderers.EntryCellRenderer;

import java.util.ArrayList;
import java.util.List;

/** A list of configuration entries shown with the panel's renderer; edits go to the list it was given. */
public class EntryListPanel<T> extends javax.swing.JPanel {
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

    /** Builds the list with the entry renderer. */
    protected void initialize() {
        list.setCellRenderer((javax.swing.ListCellRenderer) createEntryCellRenderer());
        createEntryTableModel();
        add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
        refresh();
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
