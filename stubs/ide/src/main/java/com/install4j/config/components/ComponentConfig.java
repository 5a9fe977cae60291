// Stand-in for the desktop tool's ComponentConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.components;

public class ComponentConfig {
    public java.lang.Object getDisplayName(boolean p0) { return null; }
}
