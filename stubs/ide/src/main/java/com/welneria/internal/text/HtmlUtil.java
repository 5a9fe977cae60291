// Stand-in for the desktop tool's HtmlUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.text;

public class HtmlUtil {
    public static java.lang.String escape(java.lang.Object p0) { return ""; }
}
