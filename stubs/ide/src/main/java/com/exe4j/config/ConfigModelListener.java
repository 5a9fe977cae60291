// Stand-in for the desktop tool's ConfigModelListener (framework not in the tree; see README, stubs/ide).
package com.exe4j.config;

public interface ConfigModelListener {
    default void configChanged(com.exe4j.config.ConfigModelEvent event) {}
}
