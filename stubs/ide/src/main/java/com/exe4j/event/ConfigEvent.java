// Stand-in for the desktop tool's ConfigEvent (framework not in the tree; see README, stubs/ide).
package com.exe4j.event;

public class ConfigEvent {
    public <R> R getNewValue() { return null; }
    public <R> R getOldValue() { return null; }
    public boolean isReplacement() { return false; }
}
