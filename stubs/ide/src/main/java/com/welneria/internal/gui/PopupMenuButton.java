// Stand-in for the desktop tool's PopupMenuButton (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class PopupMenuButton extends javax.swing.JButton {
    public PopupMenuButton(java.lang.Object p0, com.welneria.internal.gui.ActionPopupMenu p1) {}
    public PopupMenuButton() {}
}
