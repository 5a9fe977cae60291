// Stand-in for the desktop tool's TextUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class TextUtil {
    public static java.lang.String formatLabel(java.lang.String p0) { return ""; }
}
