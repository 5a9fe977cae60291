// Stand-in for the desktop tool's Settings (framework not in the tree; see README, stubs/ide).
package com.install4j.config.settings;

public class Settings {
    public void setSettings(java.util.List<?> p0) {}
}
