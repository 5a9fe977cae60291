// Stand-in for the desktop tool's WindowJdkProgress (framework not in the tree; see README, stubs/ide).
package com.install4j.jdk;

public class WindowJdkProgress {
}
