// Stand-in for the desktop tool's TextUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class TextUtil {
    /** The text with each word capitalized, as labels and action names show it. */
    public static java.lang.String formatLabel(java.lang.String text) {
        java.lang.StringBuilder label = new java.lang.StringBuilder(text);
        for (int i = 0; i < label.length(); i++) {
            if (i == 0 || label.charAt(i - 1) == ' ') label.setCharAt(i, Character.toUpperCase(label.charAt(i)));
        }
        return label.toString();
    }
}
