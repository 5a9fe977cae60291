// Stand-in for the desktop tool's StreamUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.io;

public class StreamUtil {
    /** All the characters the reader has left. */
    public static java.lang.String readFully(java.io.InputStreamReader reader) throws java.io.IOException {
        java.io.StringWriter text = new java.io.StringWriter();
        reader.transferTo(text);
        return text.toString();
    }
}
