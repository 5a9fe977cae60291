// Stand-in for the desktop tool's TextUtil (framework not in the tree; see README, stubs/).
package com.exe4j;

public class TextUtil {
    /** Drops HTML tags, so "<html><b>Title</b>" becomes "Title". */
    public static String toPlainText(String text) {
        return text.replaceAll("<[^>]*>", "");
    }
}
