// Stand-in for the desktop tool's WindowUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class WindowUtil {
    public static java.awt.Window getActiveWindow() { return null; }
}
