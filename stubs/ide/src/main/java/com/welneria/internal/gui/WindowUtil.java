// Stand-in for the desktop tool's WindowUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class WindowUtil {
    /** The window that has the focus; null when none of the program's windows is active. */
    public static java.awt.Window getActiveWindow() { return java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(); }
}
