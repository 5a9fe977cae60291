// Stand-in for the desktop tool's GuiHelper (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class GuiHelper {
    /** Puts a button for the action into the tool bar at the index. */
    public static void addToToolBar(int index, java.awt.Component toolBar, com.welneria.internal.gui.BaseAction action) {
        ((java.awt.Container) toolBar).add(action.createToolbarButton(true), index);
    }
    /** The key stroke as a tool tip adds it, such as " (Ctrl+Insert)"; nothing for no key stroke. */
    public static java.lang.String getKeyStrokeText(javax.swing.KeyStroke keyStroke) {
        if (keyStroke == null) return "";
        java.lang.String modifiers = java.awt.event.InputEvent.getModifiersExText(keyStroke.getModifiers());
        return " (" + (modifiers.isEmpty() ? "" : modifiers + "+") + java.awt.event.KeyEvent.getKeyText(keyStroke.getKeyCode()) + ")";
    }
}
