/*
 * Edits a list of SearchSequenceEntry items in a ListEditorPanel. Adds, removals, moves and text
 * edits are passed to a ListEditBinding built from the view selector item, and the other methods
 * supply the status messages for those actions. The overrides that take Object cast to
 * SearchSequenceEntry and call the typed versions.
 */
package com.install4j.gui.views.codesigning;

import com.welneria.internal.gui.selector.ViewSelectorItem;
import com.exe4j.binding.ListEditBinding;
import com.exe4j.binding.ValueProviders;
import com.exe4j.config.CompilerConfig;
import com.exe4j.config.SearchSequenceEntry;
import com.exe4j.gui.editors.ContextProvider;
import com.exe4j.gui.editors.list.ListEditorPanel;
import com.install4j.gui.ownerView;

import java.awt.Component;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchSequenceEditor extends ListEditorPanel {
    private ListEditBinding<SearchSequenceEntry> entries;

    public SearchSequenceEditor(Component parentComponent, ViewSelectorItem searchSequenceAccessor, ownerView parent, CompilerConfig compiler,
                                ContextProvider contextProvider) {
        super(parentComponent, parent, compiler, contextProvider);
        // The binding gets this panel and a value provider for the accessor. Each list change in
        // this class goes through it rather than through the panel.
        entries = new ListEditBinding<>(this, parent, ValueProviders.providerForViewSelectorItem(searchSequenceAccessor, parent));
    }

    protected void addEntry(SearchSequenceEntry entry) {
        entries.addItem(entry);
    }

    @Override
    protected void removeItems(int[] indices, List<SearchSequenceEntry> items) {
        entries.removeItems(indices, items);
    }

    @Override
    protected void moveUpItems(int[] indices, List<SearchSequenceEntry> items) {
        entries.moveUpItems(indices, items);
    }

    @Override
    protected void moveDownItems(int[] indices, List<SearchSequenceEntry> items) {
        entries.moveDownItems(indices, items);
    }

    @Override
    protected void setEntryText(@NotNull SearchSequenceEntry entry, @NotNull String text) {
        entries.setItemText(entry, text);
    }

    @NotNull
    public String getAddedMessage(SearchSequenceEntry searchSequenceEntryConfig) {
        return "Added search sequence entry";
    }

    @Override
    @NotNull
    public String getRemovedText(int count, List<SearchSequenceEntry> entries) {
        // The plural text includes the count: 3 gives "Removed 3 search sequence entries". A count
        // of 1 or less gives the singular form with no number.
        return count > 1 ? "Removed " + count + " search sequence entries" : "Removed search sequence entry";
    }

    @Override
    @NotNull
    public String getMovedUpText(int count, List<SearchSequenceEntry> entries) {
        // Follows the same count rule as getRemovedText: 2 gives "Moved up 2 search sequence
        // entries".
        return count > 1 ? "Moved up " + count + " search sequence entries" : "Moved up search sequence entry";
    }

    @Override
    @NotNull
    public String getMovedDownText(int count, List<SearchSequenceEntry> entries) {
        return count > 1 ? "Moved down " + count + " search sequence entries" : "Moved down search sequence entry";
    }

    @NotNull
    public String getEditedMessage(SearchSequenceEntry searchSequenceEntryConfig) {
        return "Edited search sequence entry";
    }

    @Override
    protected void addItemObject(Object object) {
        // The cast throws ClassCastException for any other type, so callers must pass
        // SearchSequenceEntry objects.
        addEntry((SearchSequenceEntry) object);
    }

    @Override
    @NotNull
    public String getEditedTextObject(Object object) {
        return getEditedMessage((SearchSequenceEntry) object);
    }

    @Override
    @NotNull
    public String getAddedTextObject(Object object) {
        return getAddedMessage((SearchSequenceEntry) object);
    }
}
