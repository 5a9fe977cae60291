// Stand-in for the desktop tool's ListEditorModel (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.editor.list;

/** The entries of a list editor as list items; adds and removals go to the entry list it was given too. */
public class ListEditorModel extends javax.swing.DefaultListModel<Object> {
    private java.util.List<Object> entries = new java.util.ArrayList<>();
    /** Shows and edits this list (the configuration's own). */
    @SuppressWarnings("unchecked") protected void setEntries(java.util.List<?> entries) {
        this.entries = (java.util.List<Object>) entries;
        clear();
        addAll(entries);
    }
    public void addEntry(Object entry) { entries.add(entry); addElement(entry); }
    public void removeEntryAt(int index) { entries.remove(index); remove(index); }
    public void entryChanged(int index) { fireContentsChanged(this, index, index); }
    /** A new entry the user made, or null (the model of a kind of list asks for one). */
    public Object createEntry(java.awt.Component parent) { return null; }
    /** Lets the user change the entry; true when it was changed. */
    public boolean editEntry(Object entry, java.awt.Component parent) { return false; }
}
