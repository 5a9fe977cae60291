// Stand-in for the desktop tool's ConfigManager (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ConfigManager {
    public void addConfigChangeListener(com.install4j.gui.views.BaseView p0) {}
    public void addListener(java.awt.Component p0) {}
    private com.install4j.config.options.DisplayOptions _getDisplayOptions;
    public com.install4j.config.options.DisplayOptions getDisplayOptions() { if (_getDisplayOptions == null) _getDisplayOptions = new com.install4j.config.options.DisplayOptions(); return _getDisplayOptions; }
    public static com.install4j.config.ConfigManager getInstance() { return new com.install4j.config.ConfigManager(); }
    public boolean isShowIds() { return false; }
}
