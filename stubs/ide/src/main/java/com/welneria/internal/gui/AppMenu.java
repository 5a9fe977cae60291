// Stand-in for the desktop tool's AppMenu (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class AppMenu extends javax.swing.JMenu {
    public AppMenu(java.lang.String p0) { super(p0);}
    public static final javax.swing.KeyStroke NEW_ITEM_KEY_STROKE = null;
    public static final int SHORTCUT_MASK = 0;
    public AppMenu() {}
}
