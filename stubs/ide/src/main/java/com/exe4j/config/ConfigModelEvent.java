// Stand-in for the desktop tool's ConfigModelEvent (framework not in the tree; see README, stubs/ide).
package com.exe4j.config;

public class ConfigModelEvent {
    public boolean requiresReload() { return false; }
}
