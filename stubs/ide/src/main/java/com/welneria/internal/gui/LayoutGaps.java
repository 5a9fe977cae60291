// Stand-in for the desktop tool's LayoutGaps (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class LayoutGaps {
    public static final java.lang.String INDENT = "";
}
