// Stand-in for the desktop tool's ListEditBinding (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

import com.exe4j.config.SearchSequenceEntry;
import com.exe4j.gui.editors.list.ListEditorPanel;

import java.util.ArrayList;
import java.util.List;

/** Applies a list editor's changes to its entries; each change is an edit on the frame's undo manager, named by the editor's texts. */
public class ListEditBinding<T> {
    private final ListEditorPanel owner;
    private final ValueProvider provider;

    public ListEditBinding(ListEditorPanel owner, com.install4j.gui.ownerView parent, ValueProvider provider) {
        this.owner = owner;
        this.provider = provider;
    }

    public void addItem(SearchSequenceEntry entry) {
        List<SearchSequenceEntry> before = new ArrayList<>(owner.getEntries());
        owner.getEntries().add(entry);
        record(before, owner.getAddedTextObject(entry));
    }

    public void removeItems(int[] indices, List<?> items) {
        List<SearchSequenceEntry> before = new ArrayList<>(owner.getEntries());
        for (int i = indices.length - 1; i >= 0; i--) owner.getEntries().remove(indices[i]);
        record(before, owner.getRemovedText(indices.length, (List<SearchSequenceEntry>) items));
    }

    /** Each selected entry changes place with the one above; nothing moves when the first entry is selected. */
    public void moveUpItems(int[] indices, List<?> items) {
        if (indices.length == 0 || indices[0] == 0) return;
        List<SearchSequenceEntry> before = new ArrayList<>(owner.getEntries());
        for (int index : indices) java.util.Collections.swap(owner.getEntries(), index, index - 1);
        record(before, owner.getMovedUpText(indices.length, (List<SearchSequenceEntry>) items));
    }

    /** Each selected entry changes place with the one below; nothing moves when the last entry is selected. */
    public void moveDownItems(int[] indices, List<?> items) {
        if (indices.length == 0 || indices[indices.length - 1] == owner.getEntries().size() - 1) return;
        List<SearchSequenceEntry> before = new ArrayList<>(owner.getEntries());
        for (int i = indices.length - 1; i >= 0; i--) java.util.Collections.swap(owner.getEntries(), indices[i], indices[i] + 1);
        record(before, owner.getMovedDownText(indices.length, (List<SearchSequenceEntry>) items));
    }

    public void setItemText(SearchSequenceEntry entry, String text) {
        provider.getFrame().getUndoManager().addPropertyEdit(entry::getText, entry::setText, () -> text, value -> owner.refresh(), owner, entry, owner.getEditedTextObject(entry));
        entry.setText(text);
        owner.refresh();
    }

    /** Shows the change and records it: undo restores the entries before it, redo those after it. */
    private void record(List<SearchSequenceEntry> before, String name) {
        List<SearchSequenceEntry> after = new ArrayList<>(owner.getEntries());
        owner.refresh();
        provider.getFrame().getUndoManager().addEdit(new javax.swing.undo.AbstractUndoableEdit() {
            public void undo() { super.undo(); show(before); }
            public void redo() { super.redo(); show(after); }
            public String getPresentationName() { return name; }
        });
    }

    private void show(List<SearchSequenceEntry> entries) {
        owner.getEntries().clear();
        owner.getEntries().addAll(entries);
        owner.refresh();
    }
}
