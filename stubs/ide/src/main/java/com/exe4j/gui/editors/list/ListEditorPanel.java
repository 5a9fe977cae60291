// Stand-in for the desktop tool's ListEditorPanel (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.editors.list;

import com.exe4j.config.SearchSequenceEntry;
import com.welneria.internal.gui.buttons.ButtonPanelBuilder;

import java.util.List;

/** The compiler's search sequence in a list with Add, Edit, Remove, Up and Down buttons; a new or changed entry's text is asked for, and each change goes to the subclass. */
public abstract class ListEditorPanel extends javax.swing.JPanel {
    public static final String LIST = "listEditorList";
    public static final String UP_BUTTON = "upButton";
    public static final String DOWN_BUTTON = "downButton";
    private final List<SearchSequenceEntry> entries;
    private final javax.swing.JList<SearchSequenceEntry> list = new javax.swing.JList<>();

    public ListEditorPanel(java.awt.Component parentComponent, com.install4j.gui.ownerView frame, com.exe4j.config.CompilerConfig compiler, com.exe4j.gui.editors.ContextProvider contextProvider) {
        super(new java.awt.BorderLayout());
        this.entries = compiler.getSearchSequence();
        list.setName(LIST);
        add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
        javax.swing.JPanel buttons = ButtonPanelBuilder.listButtons(list, this::addNew, this::editSelected,
                () -> removeItems(list.getSelectedIndices(), list.getSelectedValuesList()));
        ButtonPanelBuilder builder = new ButtonPanelBuilder(buttons);
        builder.addButton("Up", UP_BUTTON, () -> moveUpItems(list.getSelectedIndices(), list.getSelectedValuesList()));
        builder.addButton("Down", DOWN_BUTTON, () -> moveDownItems(list.getSelectedIndices(), list.getSelectedValuesList()));
        add(buttons, java.awt.BorderLayout.EAST);
        refresh();
    }

    /** The entries shown (the compiler configuration's own list). */
    public List<SearchSequenceEntry> getEntries() { return entries; }

    public void refresh() { list.setListData(new java.util.Vector<>(entries)); }

    private void addNew() {
        String text = javax.swing.JOptionPane.showInputDialog(this, "Directory or environment variable of a JRE:");
        if (text != null && !text.isBlank()) addItemObject(new SearchSequenceEntry(text.trim()));
    }

    private void editSelected() {
        SearchSequenceEntry entry = list.getSelectedValue();
        String text = javax.swing.JOptionPane.showInputDialog(this, "Directory or environment variable of a JRE:", entry.getText());
        if (text != null && !text.isBlank()) setEntryText(entry, text.trim());
    }

    protected abstract void addItemObject(Object object);
    public abstract String getAddedTextObject(Object object);
    public abstract String getEditedTextObject(Object object);
    public abstract String getMovedDownText(int count, List<SearchSequenceEntry> entries);
    public abstract String getMovedUpText(int count, List<SearchSequenceEntry> entries);
    public abstract String getRemovedText(int count, List<SearchSequenceEntry> entries);
    protected abstract void moveDownItems(int[] indices, List<SearchSequenceEntry> items);
    protected abstract void moveUpItems(int[] indices, List<SearchSequenceEntry> items);
    protected abstract void removeItems(int[] indices, List<SearchSequenceEntry> items);
    protected abstract void setEntryText(SearchSequenceEntry entry, String text);
}
