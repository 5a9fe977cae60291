// Stand-in for the desktop tool's ComponentFolder (framework not in the tree; see README, stubs/ide).
package com.install4j.config.components;

public class ComponentFolder extends com.install4j.config.components.ComponentNode {
    private boolean _expanded = false;
    public boolean isExpanded() { return _expanded; }
    public void setExpanded(boolean expanded) { _expanded = expanded; }
}
