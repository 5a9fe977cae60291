// Stand-in for the desktop tool's NamedConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class NamedConfig extends com.install4j.config.ConfigBean {
    public void addPropertyChangeListener(java.beans.PropertyChangeListener p0) {}
    private java.lang.String _customId = "";
    public java.lang.String getCustomId() { return _customId; }
    private java.lang.String _name = "";
    public java.lang.String getName() { return _name; }
    public java.lang.String getName(boolean p0) { return getName(); }
    public void setCustomId(java.lang.Object p0) { _customId = (java.lang.String) p0; }
    public void setName(java.lang.String p0) { _name = p0; }
}
