// Stand-in for the desktop tool's ComponentRegistry (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ComponentRegistry {
    public com.install4j.config.components.ComponentConfig findComponent(java.lang.String p0) { return new com.install4j.config.components.ComponentConfig(); }
    private java.util.List _getAllComponentIds;
    public java.util.List getAllComponentIds() { if (_getAllComponentIds == null) _getAllComponentIds = new java.util.ArrayList<>(); return _getAllComponentIds; }
}
