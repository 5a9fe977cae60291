// Stand-in for the desktop tool's StringUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class StringUtil {
    /** The text with its first letter in upper case. */
    public static java.lang.String capitalize(java.lang.String text) { return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1); }
    public static void split(java.util.List<?> p0, java.lang.String p1, java.lang.String p2) {}
    /** The text with the first letter of each word in upper case. */
    public static java.lang.String toTitleCase(java.lang.String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) result.append(i == 0 || text.charAt(i - 1) == ' ' ? Character.toUpperCase(text.charAt(i)) : text.charAt(i));
        return result.toString();
    }
}
