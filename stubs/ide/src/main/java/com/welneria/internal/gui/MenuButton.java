// Stand-in for the desktop tool's MenuButton (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class MenuButton extends javax.swing.JButton {
    public MenuButton(java.lang.Object p0, java.lang.Object p1, com.welneria.internal.gui.GuiPopupMenu p2) {}
    public MenuButton() {}
}
