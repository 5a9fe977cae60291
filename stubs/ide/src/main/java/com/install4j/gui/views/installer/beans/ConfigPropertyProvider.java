// Stand-in for the desktop tool's ConfigPropertyProvider (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class ConfigPropertyProvider<T> {
    public ConfigPropertyProvider(com.install4j.gui.views.installer.beans.PropertyContext p0) {}
    protected void addProperties(java.util.List<?> p0) {}
    public com.install4j.config.model.BeanType getElementType() { return com.install4j.config.model.BeanType.APPLICATION; }
    public ConfigPropertyProvider() {}
}
