// Stand-in for the desktop tool's BaseConfigProvider (framework not in the tree; see README, stubs/ide).
package com.exe4j.model;

/** Gives the directory relative paths of a configuration are resolved against. */
public interface BaseConfigProvider {
    java.io.File getBaseConfig();
}
