// Stand-in for the desktop tool's LauncherWizard (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.launchers;

public class LauncherWizard {
    public LauncherWizard(java.lang.Object p0) {}
    private com.install4j.config.launcher.Launcher _launcher = new com.install4j.config.launcher.Launcher();
    public com.install4j.config.launcher.Launcher getLauncher() { return _launcher; }
    public boolean isCanceled() { return false; }
    public boolean isModified() { return false; }
    public void refresh() {}
    public void setExecutableConfig(com.exe4j.config.ExecutableConfig p0) {}
    public void setLauncher(com.install4j.config.launcher.Launcher p0) { _launcher = p0; }
    public void showWizard(java.awt.Window p0) {}
    public LauncherWizard() {}
}
