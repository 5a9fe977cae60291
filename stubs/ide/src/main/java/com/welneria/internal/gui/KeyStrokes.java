// Stand-in for the desktop tool's KeyStrokes (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class KeyStrokes {
    public static final javax.swing.KeyStroke ADD = null;
    public static final int MENU_SHORTCUT_MASK = 0;
}
