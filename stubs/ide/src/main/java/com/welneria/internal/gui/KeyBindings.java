// Stand-in for the desktop tool's KeyBindings (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class KeyBindings {
    public static void register(int p0, java.lang.Object p1, java.lang.Object p2) {}
}
