// Stand-in for the desktop tool's AppMenu (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class AppMenu extends javax.swing.JMenu {
    public AppMenu(java.lang.String p0) { super(p0);}
    /** The menu shortcut key (Ctrl). */
    public static final int SHORTCUT_MASK = java.awt.event.InputEvent.CTRL_DOWN_MASK;
    public static final javax.swing.KeyStroke NEW_ITEM_KEY_STROKE = javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, SHORTCUT_MASK);
    public AppMenu() {}
}
