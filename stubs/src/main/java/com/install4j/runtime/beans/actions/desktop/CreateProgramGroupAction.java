// Stand-in for the installer runtime's CreateProgramGroupAction (see README, stubs/).
package com.install4j.runtime.beans.actions.desktop;

public class CreateProgramGroupAction {
    private java.util.List<com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig> _programGroupEntryConfigs = new java.util.ArrayList<>();
    public java.util.List<com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig> getProgramGroupEntryConfigs() { return _programGroupEntryConfigs; }
    private boolean _addDefaultLauncherLinks = false;
    public boolean isAddDefaultLauncherLinks() { return _addDefaultLauncherLinks; }
    public void setAddDefaultLauncherLinks(java.lang.Object p0) {}
    public void setProgramGroupEntryConfigs(java.util.List<?> p0) { _programGroupEntryConfigs = (java.util.List) p0; }
}
