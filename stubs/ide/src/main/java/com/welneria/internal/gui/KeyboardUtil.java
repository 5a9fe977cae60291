// Stand-in for the desktop tool's KeyboardUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class KeyboardUtil {
    public static final int MENU_SHORTCUT_MASK = 0;
}
