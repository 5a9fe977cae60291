// Stand-in for the desktop tool's HtmlUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.text;

public class HtmlUtil {
    /** The text of the object with the characters that HTML gives a meaning written as entities. */
    public static java.lang.String escape(java.lang.Object value) {
        return java.lang.String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
