// Stand-in for the desktop tool's GuiHelper (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class GuiHelper {
    public static java.lang.String getKeyStrokeText(javax.swing.KeyStroke p0) { return ""; }
}
