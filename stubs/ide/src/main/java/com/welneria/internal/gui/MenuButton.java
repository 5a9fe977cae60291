// Stand-in for the desktop tool's MenuButton (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class MenuButton extends javax.swing.JButton {
    /** A click shows the popup menu below the button. */
    public MenuButton(java.lang.Object p0, java.lang.Object p1, com.welneria.internal.gui.GuiPopupMenu p2) { addActionListener(e -> p2.show(this, 0, getHeight())); }
    public MenuButton() {}
}
