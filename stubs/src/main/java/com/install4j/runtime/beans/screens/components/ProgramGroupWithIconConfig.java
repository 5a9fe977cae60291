// Stand-in for the installer runtime's ProgramGroupWithIconConfig (see README, stubs/).
package com.install4j.runtime.beans.screens.components;

public class ProgramGroupWithIconConfig extends com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig {
    private com.install4j.api.beans.ExternalFile iconFile;
    public com.install4j.api.beans.ExternalFile getIconFile() { return iconFile; }
    public void setIconFile(com.install4j.api.beans.ExternalFile iconFile) { this.iconFile = iconFile; }
}
