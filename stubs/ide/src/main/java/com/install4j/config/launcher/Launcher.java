// Stand-in for the desktop tool's Launcher (framework not in the tree; see README, stubs/ide).
package com.install4j.config.launcher;

public class Launcher extends com.install4j.config.launcher.LauncherConfig {
    public Launcher(com.install4j.config.ProjectConfig p0) {}
    /**
     * A launcher with this one's name and executable; asNewEntry (a copy that joins the list
     * beside this one) leaves out the custom ID, which only one launcher may have.
     */
    public com.install4j.config.launcher.Launcher copy(boolean asNewEntry) {
        Launcher copy = new Launcher();
        copy.setName(getName());
        copy.setCustomId(asNewEntry ? "" : getCustomId());
        copy._getExecutableConfig = new com.exe4j.config.ExecutableConfig(getExecutableConfig());
        return copy;
    }
    private com.exe4j.config.ExecutableConfig _getExecutableConfig;
    public com.exe4j.config.ExecutableConfig getExecutableConfig() { if (_getExecutableConfig == null) _getExecutableConfig = new com.exe4j.config.ExecutableConfig(); return _getExecutableConfig; }
    public java.lang.String getKey() { return ""; }
    public boolean isExternal() { return false; }
    public void prepareForEditing() {}
    public Launcher() {}
}
