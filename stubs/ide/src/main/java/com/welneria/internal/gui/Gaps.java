// Stand-in for the desktop tool's Gaps (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class Gaps {
    public static final int INDENT = 0;
    public static final int TOGGLE_WIDTH = 0;
}
