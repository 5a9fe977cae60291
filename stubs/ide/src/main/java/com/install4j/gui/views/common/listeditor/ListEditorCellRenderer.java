// Stand-in for the desktop tool's ListEditorCellRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.listeditor;

public class ListEditorCellRenderer extends com.install4j.gui.views.common.listeditor.ItemCellRenderer {
    public ListEditorCellRenderer(com.install4j.gui.views.BaseView view) { super(view); }
    public void applyState() {}
    public java.lang.String getDecorationText(java.lang.Object p0) { return ""; }
    public ListEditorCellRenderer() {}
}
