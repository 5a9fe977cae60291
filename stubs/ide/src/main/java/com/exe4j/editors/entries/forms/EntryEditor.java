// Stand-in for the desktop tool's EntryEditor (framework not in the tree; see README, stubs/ide).
package com.exe4j.editors.entries.forms;

import com.exe4j.model.ConfigEntry;

/** The forms of a list's kinds of entries: a new entry or a changed one is asked for in its kind's form. */
public class EntryEditor {
    private final FieldHelper fieldHelper = new FieldHelper();
    private final java.util.Map<String, EntryFormPanel> forms = new java.util.LinkedHashMap<>();
    public FieldHelper getFieldHelper() { return fieldHelper; }
    public static class FieldHelper {
        public java.awt.Component decorate(java.awt.Component field) { return field; }
    }
    /** Offers new entries of this kind, made and edited in the form. */
    public void addForm(String kind, EntryFormPanel form) {
        form.buildLayout(this);
        forms.put(kind, form);
    }
    /** A new entry: the kind is asked for when there are several, then the entry in its form. Null when cancelled or when there is no form. */
    public ConfigEntry createEntry(java.awt.Component parent, com.exe4j.model.EntryOwner owner) {
        if (forms.isEmpty()) return null;
        String kind = forms.keySet().iterator().next();
        if (forms.size() > 1) {
            Object[] kinds = forms.keySet().toArray();
            kind = (String) javax.swing.JOptionPane.showInputDialog(parent, "Kind of entry:", "New Entry", javax.swing.JOptionPane.PLAIN_MESSAGE, null, kinds, kinds[0]);
            if (kind == null) return null;
        }
        EntryFormPanel form = forms.get(kind);
        form.reset();
        ConfigEntry entry = form.createEntryFor(owner);
        return showForm(kind, form, entry, parent) ? entry : null;
    }
    /** Shows the entry in the form of its kind; true when OK saved it. */
    public boolean editEntry(ConfigEntry entry, java.awt.Component parent) {
        for (java.util.Map.Entry<String, EntryFormPanel> kind : forms.entrySet()) {
            if (kind.getValue().createEntryFor(entry.getOwner()).getClass() == entry.getClass()) {
                kind.getValue().loadEntry(entry);
                return showForm(kind.getKey(), kind.getValue(), entry, parent);
            }
        }
        return false;
    }
    /** The form in a dialog until its input is valid (then saved into the entry) or the dialog is cancelled; an editor may show it in its own dialog. */
    protected boolean showForm(String kind, EntryFormPanel form, ConfigEntry entry, java.awt.Component parent) {
        while (javax.swing.JOptionPane.showConfirmDialog(parent, form, kind, javax.swing.JOptionPane.OK_CANCEL_OPTION, javax.swing.JOptionPane.PLAIN_MESSAGE) == javax.swing.JOptionPane.OK_OPTION) {
            if (form.validateInput()) {
                form.saveEntry(entry);
                return true;
            }
        }
        return false;
    }
}
