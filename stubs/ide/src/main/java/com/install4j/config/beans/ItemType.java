// Stand-in for the desktop tool's ItemType (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

public enum ItemType {
    SCREEN, ACTION, FORM_COMPONENT, STYLE, GROUP, APPLICATION;
    public <R> R getDataFlavor() { return null; }
}
