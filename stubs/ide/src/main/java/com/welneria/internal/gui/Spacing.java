// Stand-in for the desktop tool's Spacing (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class Spacing {
    public static final java.lang.String LEFT_GAP = "";
}
