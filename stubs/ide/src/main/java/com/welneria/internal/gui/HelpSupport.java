// Stand-in for the desktop tool's HelpSupport (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class HelpSupport {
    public static void addWithHelp(java.lang.Object p0, java.lang.String p1, java.awt.Component p2, java.lang.String p3) {}
}
