// Stand-in for the desktop tool's StringUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class StringUtil {
    public static java.lang.String capitalize(java.lang.String p0) { return ""; }
    public static void split(java.util.List<?> p0, java.lang.String p1, java.lang.String p2) {}
    public static java.lang.String toTitleCase(java.lang.String p0) { return ""; }
}
