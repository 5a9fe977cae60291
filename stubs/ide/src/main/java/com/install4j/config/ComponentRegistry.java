// Stand-in for the desktop tool's ComponentRegistry (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ComponentRegistry {
    public com.install4j.config.components.ComponentConfig findComponent(java.lang.String p0) { return new com.install4j.config.components.ComponentConfig(); }
    public java.util.List getAllComponentIds() { return new java.util.ArrayList<>(); }
}
