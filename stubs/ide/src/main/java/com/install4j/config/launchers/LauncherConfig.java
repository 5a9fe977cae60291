// Stand-in for the desktop tool's LauncherConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.launchers;

public class LauncherConfig extends com.install4j.config.launcher.Launcher {
    public LauncherConfig(com.install4j.config.ProjectConfig p0) { super(p0);}
    private java.lang.String _executablePath = "";
    public java.lang.String getExecutablePath() { return _executablePath; }
    public java.lang.String getExecutablePath(boolean p0) { return getExecutablePath(); }
    private String id = "";
    public java.lang.String getId() { return id; }
    public void setId(String id) { this.id = id; }
    /** The menu name is the last part of the program group path (the whole path while it has no folder). */
    @Override
    public void setMenuName(String menuName) {
        super.setMenuName(menuName);
        _programGroupPath = _programGroupPath.substring(0, _programGroupPath.lastIndexOf('/') + 1) + menuName;
    }
    private java.lang.String _programGroupPath = "";
    public java.lang.String getProgramGroupPath() { return _programGroupPath; }
    public java.lang.String getProgramGroupPath(boolean p0) { return getProgramGroupPath(); }
    public boolean isExcludedFromProgramGroup() { return false; }
    public void setExecutablePath(java.lang.String executablePath) { _executablePath = executablePath; }
    public void setProgramGroupPath(java.lang.String programGroupPath) { _programGroupPath = programGroupPath; }
    public LauncherConfig() {}
}
