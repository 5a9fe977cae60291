// Stand-in for the desktop tool's ListEditorDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.lists;

import com.welneria.internal.gui.table.model.ColumnDefinition;
import com.welneria.internal.gui.table.model.ColumnKey;

/** Edits a list of strings in a table (one per row); OK keeps the rows. */
public class ListEditorDialog extends com.welneria.internal.gui.BaseDialog {
    private final com.welneria.internal.gui.table.model.StringListTable table = new EntryTable();

    public ListEditorDialog(java.lang.String title, com.install4j.gui.views.common.FrameContext context, com.install4j.gui.ownerView owner, com.install4j.gui.ownerView frame) {
        super(owner);
        setTitle(title);
        table.initTable();
        setupDialog();
    }
    protected javax.swing.JComponent createContent() { return new javax.swing.JScrollPane(table); }
    protected int getPreferredWidth() { return 400; }
    protected int getPreferredHeight() { return 300; }
    public java.util.List<java.lang.String> getEntries() { return table.getValues(); }
    public void setEntries(java.util.List<?> entries) { table.setValues(entries); }

    private static class EntryTable extends com.welneria.internal.gui.table.model.StringListTable {
        EntryTable() { super(null); }
        public ColumnKey[] getColumnKeys() { return EntryColumn.values(); }
        protected ColumnKey getKeyColumn() { return EntryColumn.ENTRY; }
    }

    private enum EntryColumn implements ColumnKey {
        ENTRY;
        private final ColumnDefinition definition = new ColumnDefinition().name("Entry").type(String.class).editable(true);
        public ColumnDefinition getDefinition() { return definition; }
    }
}
