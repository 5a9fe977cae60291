// Stand-in for the desktop tool's StyledLabelUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class StyledLabelUtil {
    public static int escape(java.lang.String p0) { return 0; }
}
