// Stand-in for the desktop tool's GuiUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

public class GuiUtil {
    public static Window getActiveWindow() {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }
}
