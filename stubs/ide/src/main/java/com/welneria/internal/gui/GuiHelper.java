// Stand-in for the desktop tool's GuiHelper (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class GuiHelper {
    /** Puts a button for the action into the tool bar at the index. */
    public static void addToToolBar(int index, java.awt.Component toolBar, com.welneria.internal.gui.BaseAction action) {
        ((java.awt.Container) toolBar).add(action.createToolbarButton(true), index);
    }
    public static java.lang.String getKeyStrokeText(javax.swing.KeyStroke p0) { return ""; }
}
