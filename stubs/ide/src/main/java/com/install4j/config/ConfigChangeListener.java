// Stand-in for the desktop tool's ConfigChangeListener (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public interface ConfigChangeListener {
    default void optionsChanged() {}
}
