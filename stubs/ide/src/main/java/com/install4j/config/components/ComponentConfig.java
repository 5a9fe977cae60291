// Stand-in for the desktop tool's ComponentConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.components;

public class ComponentConfig {
    private java.lang.Object _displayName;
    public <R> R getDisplayName() { return (R) _displayName; }
    public <R> R getDisplayName(boolean p0) { return getDisplayName(); }
    public void setDisplayName(java.lang.Object displayName) { _displayName = displayName; }
}
