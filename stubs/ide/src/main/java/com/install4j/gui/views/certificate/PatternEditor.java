// Stand-in for the desktop tool's PatternEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.certificate;

/** A row of the pattern table: one pattern. */
public class PatternEditor extends com.welneria.internal.gui.table.model.TableRow {
    public PatternEditor(java.lang.String pattern, com.welneria.internal.gui.table.model.StringListTable table) { super(pattern); }
    public PatternEditor() {}
}
