// Stand-in for the desktop tool's Setting (framework not in the tree; see README, stubs/ide).
package com.install4j.config.settings;

public class Setting {
    public java.lang.String getId() { return ""; }
    public void setDescription(java.lang.String p0) {}
    public void setName(java.lang.String p0) {}
}
