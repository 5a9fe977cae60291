// Stand-in for the desktop tool's KeyboardShortcuts (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class KeyboardShortcuts {
    public static java.lang.String getShortcutText(javax.swing.KeyStroke p0) { return ""; }
    public static void registerShortcut(int p0, com.welneria.internal.gui.ToolButton p1, java.awt.Component p2, java.util.function.Consumer<?> p3, int p4, int p5) {}
}
