// Stand-in for the installer runtime's ProgramGroupWithIconConfig (see README, stubs/).
package com.install4j.runtime.beans.screens.components;

public class ProgramGroupWithIconConfig extends com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig {
    public java.io.File getIconFile() { return null; }
}
