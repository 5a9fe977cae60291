// Stand-in for the desktop tool's KeyMasks (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class KeyMasks {
    public static final int MENU_SHORTCUT = 0;
}
