// Stand-in for the desktop tool's EntryFormPanel (framework not in the tree; see README, stubs/ide).
package com.exe4j.editors.entries.forms;

import com.exe4j.model.ConfigEntry;

/** The form of one list entry: loads the entry into its fields and saves them back. */
public class EntryFormPanel extends javax.swing.JPanel {
    public void loadEntry(ConfigEntry entry) {}
    public void saveEntry(ConfigEntry entry) {}
    public ConfigEntry createEntryFor(com.exe4j.model.EntryOwner owner) { return new ConfigEntry(owner); }
    public void buildLayout(EntryEditor editor) {}
    public void reset() {}
    public boolean validateInput() { return true; }
    protected boolean validateNotEmpty(javax.swing.text.JTextComponent field, String name) {
        if (!field.getText().trim().isEmpty()) return true;
        com.install4j.MessageDialogs.showMessage(this, "Please enter " + name + ".", null, 0);
        field.requestFocusInWindow();
        return false;
    }
}
