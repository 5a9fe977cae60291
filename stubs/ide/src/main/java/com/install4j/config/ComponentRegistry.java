// Stand-in for the desktop tool's ComponentRegistry (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ComponentRegistry {
    private com.install4j.config.components.ComponentConfig _findComponent;
    public com.install4j.config.components.ComponentConfig findComponent(java.lang.String p0) { if (_findComponent == null) _findComponent = new com.install4j.config.components.ComponentConfig(); return _findComponent; }
    public java.util.List getAllComponentIds() { return new java.util.ArrayList<>(); }
}
