// Stand-in for the installer runtime's CreateProgramGroupAction (see README, stubs/).
package com.install4j.runtime.beans.actions.desktop;

public class CreateProgramGroupAction implements com.install4j.api.beans.Bean {
    private java.util.List<com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig> programGroupEntryConfigs = new java.util.ArrayList<>();
    private boolean addDefaultLauncherLinks = true;
    public java.util.List<com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig> getProgramGroupEntryConfigs() { return programGroupEntryConfigs; }
    public void setProgramGroupEntryConfigs(java.util.List<com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig> configs) { programGroupEntryConfigs = configs; }
    public boolean isAddDefaultLauncherLinks() { return addDefaultLauncherLinks; }
    public void setAddDefaultLauncherLinks(boolean addDefaultLauncherLinks) { this.addDefaultLauncherLinks = addDefaultLauncherLinks; }
}
