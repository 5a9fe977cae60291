// Stand-in for the desktop tool's TempFiles (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.io;

public class TempFiles {
    public static java.io.File createTempFile(java.lang.String p0, java.lang.String p1) { return null; }
    public static void unregister(java.io.File p0) {}
}
