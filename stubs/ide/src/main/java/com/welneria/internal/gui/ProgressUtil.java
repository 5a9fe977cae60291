// Stand-in for the desktop tool's ProgressUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ProgressUtil {
    public static void runWithProgress(java.util.concurrent.Callable<?> p0, java.lang.String p1, com.install4j.gui.ownerView p2) {}
}
