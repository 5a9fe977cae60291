// Stand-in for the desktop tool's StyledListRenderer (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.renderer;

public class StyledListRenderer extends javax.swing.DefaultListCellRenderer {
    public void clearStyleRanges() {}
    protected void customizeStyledLabel(javax.swing.JList p0, java.lang.Object p1, int p2, boolean p3, boolean p4) {}
}
