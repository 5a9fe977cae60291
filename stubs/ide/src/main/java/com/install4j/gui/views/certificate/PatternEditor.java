// Stand-in for the desktop tool's PatternEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.certificate;

public class PatternEditor extends com.welneria.internal.gui.table.model.TableRow {
    public PatternEditor(java.lang.String p0, com.welneria.internal.gui.table.model.StringListTable p1) {}
    public PatternEditor() {}
}
