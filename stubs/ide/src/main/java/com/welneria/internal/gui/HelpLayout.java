// Stand-in for the desktop tool's HelpLayout (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class HelpLayout {
    public static void addWithHelp(java.awt.Component p0, java.lang.String p1, java.awt.Component p2, java.lang.String p3) {}
}
