// Stand-in for the installer runtime's ProgramGroupEntryConfig (see README, stubs/).
package com.install4j.runtime.beans.screens.components;

public class ProgramGroupEntryConfig {
    private java.lang.String _name = "";
    public java.lang.String getName() { return _name; }
    public void setName(java.lang.String name) { _name = name; }
    /** The last part of the entry's path name. */
    public String getSimpleName() { String name = getName() == null ? "" : getName(); return name.substring(name.lastIndexOf('/') + 1); }
}
