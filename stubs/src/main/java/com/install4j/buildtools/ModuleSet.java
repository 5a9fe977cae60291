// Stand-in for the build-tool library's ModuleSet (not in the tree; see README, stubs/): which JDK modules a bundle holds.
package com.install4j.buildtools;

public enum ModuleSet {
    MINIMAL,
    STANDARD,
    ALL
}
