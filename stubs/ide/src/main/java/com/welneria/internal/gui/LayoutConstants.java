// Stand-in for the desktop tool's LayoutConstants (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class LayoutConstants {
    public static final java.lang.String INDENT = "";
}
