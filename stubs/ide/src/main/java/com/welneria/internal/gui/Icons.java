// Stand-in for the desktop tool's Icons (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class Icons {
    public static final java.lang.Object MENU_ARROW = null;
}
