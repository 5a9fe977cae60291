// Stand-in for the desktop tool's ConfigEvent (framework not in the tree; see README, stubs/ide).
package com.exe4j.event;

public class ConfigEvent {
    public java.lang.Object getNewValue() { return null; }
    public java.lang.Object getOldValue() { return null; }
    public boolean isReplacement() { return false; }
}
