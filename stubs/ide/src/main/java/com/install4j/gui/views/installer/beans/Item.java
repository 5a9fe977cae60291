// Stand-in for the desktop tool's Item (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class Item {
    public Item(com.install4j.config.beans.Setting p0) {}
    public void addChild(com.install4j.gui.views.installer.beans.Item p0) {}
    private com.install4j.config.beans.Setting _getConfig;
    public com.install4j.config.beans.Setting getConfig() { if (_getConfig == null) _getConfig = new com.install4j.config.beans.Setting(); return _getConfig; }
    private com.install4j.config.beans.Setting _getSetting;
    public com.install4j.config.beans.Setting getSetting() { if (_getSetting == null) _getSetting = new com.install4j.config.beans.Setting(); return _getSetting; }
    public Item() {}
}
