// Stand-in for the desktop tool's Launcher (framework not in the tree; see README, stubs/ide).
package com.install4j.config.launcher;

public class Launcher extends com.install4j.config.launcher.LauncherConfig {
    public Launcher(com.install4j.config.ProjectConfig p0) {}
    public com.install4j.config.launcher.Launcher copy(boolean p0) { return new com.install4j.config.launcher.Launcher(); }
    private com.exe4j.config.ExecutableConfig _getExecutableConfig;
    public com.exe4j.config.ExecutableConfig getExecutableConfig() { if (_getExecutableConfig == null) _getExecutableConfig = new com.exe4j.config.ExecutableConfig(); return _getExecutableConfig; }
    public java.lang.String getKey() { return ""; }
    public boolean isExternal() { return false; }
    public void prepareForEditing() {}
    public Launcher() {}
}
