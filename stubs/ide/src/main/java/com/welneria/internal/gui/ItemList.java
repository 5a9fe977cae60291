// Stand-in for the desktop tool's ItemList (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ItemList<T> extends javax.swing.JList<T> {
    public static void installCellRenderer(java.lang.Object p0, com.welneria.internal.gui.renderer.StyledListRenderer p1) {}
}
