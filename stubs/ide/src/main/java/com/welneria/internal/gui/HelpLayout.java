// Stand-in for the desktop tool's HelpLayout (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class HelpLayout {
    public static void addWithHelp(javax.swing.JComponent p0, java.lang.String p1, javax.swing.JPanel p2, java.lang.String p3) {}
}
