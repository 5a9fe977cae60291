// Stand-in for the desktop tool's LauncherConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.launcher;

public class LauncherConfig extends com.install4j.config.ListItemConfig {
    private boolean excludeFromMenu;
    private String menuName = "";
    public boolean isExcludeFromMenu() { return excludeFromMenu; }
    public void setExcludeFromMenu(boolean excludeFromMenu) { this.excludeFromMenu = excludeFromMenu; }
    public String getMenuName() { return menuName; }
    public void setMenuName(String menuName) { this.menuName = menuName; }
}
