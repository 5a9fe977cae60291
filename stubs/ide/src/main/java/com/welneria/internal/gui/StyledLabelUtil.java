// Stand-in for the desktop tool's StyledLabelUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class StyledLabelUtil {
    public static java.lang.String escape(java.lang.String p0) { return p0.replaceAll("([\\\\{}:,])", "\\\\$1"); }
}
