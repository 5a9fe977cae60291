// Stand-in for the desktop tool's TextUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class TextUtil {
    /** The text with each word capitalized, as labels and action names show it. */
    public static java.lang.String formatLabel(java.lang.String text) { return StringUtil.toTitleCase(text); }
}
