// Stand-in for the desktop tool's LauncherConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.launcher;

public class LauncherConfig extends com.install4j.config.ListItemConfig {
    public void setExcludeFromMenu(boolean p0) {}
    public void setMenuName(java.lang.String p0) {}
}
