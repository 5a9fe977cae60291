// Stand-in for the desktop tool's GuiHelper (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class GuiHelper {
    public static void addToToolBar(int p0, java.awt.Component p1, com.welneria.internal.gui.BaseAction p2) {}
    public static java.lang.String getKeyStrokeText(javax.swing.KeyStroke p0) { return ""; }
}
