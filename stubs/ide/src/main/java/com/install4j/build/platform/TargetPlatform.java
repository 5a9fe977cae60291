// Stand-in for the desktop tool's TargetPlatform (framework not in the tree; see README, stubs/ide).
package com.install4j.build.platform;

public class TargetPlatform {
    public static final java.lang.Object WINDOWS = null;
}
