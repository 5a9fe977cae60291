// Stand-in for the desktop tool's Modes (framework not in the tree; see README, stubs/ide).
package com.exe4j;

public class Modes {
    public static final java.lang.Object INTERACTIVE = null;
}
