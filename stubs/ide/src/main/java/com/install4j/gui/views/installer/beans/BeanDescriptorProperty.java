// Stand-in for the desktop tool's BeanDescriptorProperty (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class BeanDescriptorProperty {
    private com.install4j.config.beans.Setting _getConfig;
    public com.install4j.config.beans.Setting getConfig() { if (_getConfig == null) _getConfig = new com.install4j.config.beans.Setting(); return _getConfig; }
    public <R> R getPropertyDescriptor() { return null; }
}
