// Stand-in for the desktop tool's JdkResolver (framework not in the tree; see README, stubs/ide).
package com.install4j.jdk;

public class JdkResolver {
}
