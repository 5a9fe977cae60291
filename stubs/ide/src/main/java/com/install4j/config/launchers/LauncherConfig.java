// Stand-in for the desktop tool's LauncherConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.launchers;

public class LauncherConfig extends com.install4j.config.launcher.Launcher {
    public LauncherConfig(com.install4j.config.ProjectConfig p0) { super(p0);}
    private java.lang.String _executablePath = "";
    public java.lang.String getExecutablePath() { return _executablePath; }
    public java.lang.String getExecutablePath(boolean p0) { return getExecutablePath(); }
    public java.lang.String getId() { return ""; }
    private java.lang.String _programGroupPath = "";
    public java.lang.String getProgramGroupPath() { return _programGroupPath; }
    public java.lang.String getProgramGroupPath(boolean p0) { return getProgramGroupPath(); }
    public boolean isExcludedFromProgramGroup() { return false; }
    public void setExecutablePath(java.lang.String p0) { _executablePath = p0; }
    public void setProgramGroupPath(java.lang.String p0) { _programGroupPath = p0; }
    public LauncherConfig() {}
}
