// Stand-in for the desktop tool's UiColors (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class UiColors {
    public static final java.awt.Color ID_TEXT = null;
}
