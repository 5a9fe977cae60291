// Stand-in for the desktop tool's LauncherConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.launchers;

public class LauncherConfig extends com.install4j.config.launcher.Launcher {
    public LauncherConfig(com.install4j.config.ProjectConfig p0) { super(p0);}
    public java.lang.String getExecutablePath(boolean p0) { return ""; }
    public java.lang.String getProgramGroupPath(boolean p0) { return ""; }
    public boolean isExcludedFromProgramGroup() { return false; }
    public void setProgramGroupPath(java.lang.String p0) {}
    public LauncherConfig() {}
}
