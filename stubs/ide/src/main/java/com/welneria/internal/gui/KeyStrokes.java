// Stand-in for the desktop tool's KeyStrokes (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class KeyStrokes {
    /** No key adds entries here. */
    public static final javax.swing.KeyStroke ADD = null;
    /** The platform's menu shortcut modifier (Ctrl, or Command on macOS); Ctrl without a display. */
    public static final int MENU_SHORTCUT_MASK = java.awt.GraphicsEnvironment.isHeadless() ? java.awt.event.InputEvent.CTRL_DOWN_MASK : java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx();
}
