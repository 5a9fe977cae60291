// Stand-in for the desktop tool's NamedConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class NamedConfig extends com.install4j.config.ConfigBean {
    private final java.beans.PropertyChangeSupport changes = new java.beans.PropertyChangeSupport(this);
    private String name = "";
    private String customId = "";
    public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) { changes.addPropertyChangeListener(listener); }
    public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) { changes.removePropertyChangeListener(listener); }
    public String getName() { return name; }
    public String getName(boolean resolve) { return name; }
    public void setName(String name) { String old = this.name; this.name = name; changes.firePropertyChange("name", old, name); }
    public String getCustomId() { return customId; }
    public void setCustomId(String customId) { String old = this.customId; this.customId = customId; changes.firePropertyChange("customId", old, customId); }
}
