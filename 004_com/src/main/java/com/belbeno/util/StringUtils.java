package com.belbeno.util;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Joins the elements with single spaces.
     */
    public static String join(Object[] elements) {
        return join(elements, " ");
    }

    /**
     * Joins the elements in order with the given separator; a null element is written as "null".
     */
    public static String join(Object[] elements, String separator) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < elements.length; i++) {
            if (i > 0) {
                result.append(separator);
            }
            result.append(elements[i]);
        }
        return result.toString();
    }
}
