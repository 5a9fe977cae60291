// Stand-in for the desktop tool's ListEditorCellRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.listeditor;

public class ListEditorCellRenderer extends javax.swing.DefaultListCellRenderer {
    public ListEditorCellRenderer(com.install4j.gui.views.BaseView p0) {}
    public static final java.lang.Object CONSOLE = null;
    public static final java.lang.Object GUI = null;
    public static final java.lang.Object SERVICE = null;
    public void applyState() {}
    protected void customizeStyledLabel(javax.swing.JList p0, java.lang.Object p1, int p2, boolean p3, boolean p4) {}
    public int getDecorationText(java.lang.Object p0) { return 0; }
    public ListEditorCellRenderer() {}
}
