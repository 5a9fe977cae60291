// Stand-in for the desktop tool's StreamUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.io;

public class StreamUtil {
    public static java.lang.String readFully(java.io.InputStreamReader p0) { return ""; }
}
