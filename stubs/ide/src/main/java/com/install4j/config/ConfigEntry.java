// Stand-in for the desktop tool's ConfigEntry (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ConfigEntry {
    public void setValue(java.lang.String p0) {}
}
