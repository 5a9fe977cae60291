// Stand-in for the desktop tool's LauncherConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.launcher;

public class LauncherConfig extends com.install4j.config.ListItemConfig {
    /** Menu integration is not built in the tool's stand-in: nothing reads the flag. */
    public void setExcludeFromMenu(boolean excludeFromMenu) {}
    /** The project's launchers (launchers.LauncherConfig) keep the menu name in their program group path. */
    public void setMenuName(String menuName) {}
}
