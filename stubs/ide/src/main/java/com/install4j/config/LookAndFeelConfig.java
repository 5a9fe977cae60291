// Stand-in for the desktop tool's LookAndFeelConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class LookAndFeelConfig {
    private com.install4j.runtime.installer.config.laf.DarkModeStrategy _darkModeStrategy = com.install4j.runtime.installer.config.laf.DarkModeStrategy.AUTO_DETECT;
    public com.install4j.runtime.installer.config.laf.DarkModeStrategy getDarkModeStrategy() { return _darkModeStrategy; }
    private com.install4j.runtime.installer.config.laf.FlatLafDarkTheme _flatLafDarkTheme = com.install4j.runtime.installer.config.laf.FlatLafDarkTheme.DARK;
    public com.install4j.runtime.installer.config.laf.FlatLafDarkTheme getFlatLafDarkTheme() { return _flatLafDarkTheme; }
    private com.install4j.runtime.installer.config.laf.FlatLafLightTheme _flatLafLightTheme = com.install4j.runtime.installer.config.laf.FlatLafLightTheme.LIGHT;
    public com.install4j.runtime.installer.config.laf.FlatLafLightTheme getFlatLafLightTheme() { return _flatLafLightTheme; }
    private java.lang.String _intelliJDarkTheme = "";
    public java.lang.String getIntelliJDarkTheme() { return _intelliJDarkTheme; }
    private java.lang.String _intelliJLightTheme = "";
    public java.lang.String getIntelliJLightTheme() { return _intelliJLightTheme; }
    private java.lang.String _lookAndFeelHandlerClass;
    public java.lang.String getLookAndFeelHandlerClass() { return _lookAndFeelHandlerClass; }
    private com.install4j.runtime.installer.config.laf.LookAndFeelType _lookAndFeelType = com.install4j.runtime.installer.config.laf.LookAndFeelType.CROSS_PLATFORM;
    public com.install4j.runtime.installer.config.laf.LookAndFeelType getLookAndFeelType() { return _lookAndFeelType; }
    public void setDarkModeStrategy(com.install4j.runtime.installer.config.laf.DarkModeStrategy p0) { _darkModeStrategy = p0; }
    public void setFlatLafDarkTheme(com.install4j.runtime.installer.config.laf.FlatLafDarkTheme p0) { _flatLafDarkTheme = p0; }
    public void setFlatLafLightTheme(com.install4j.runtime.installer.config.laf.FlatLafLightTheme p0) { _flatLafLightTheme = p0; }
    public void setIntelliJDarkTheme(java.lang.String p0) { _intelliJDarkTheme = p0; }
    public void setIntelliJLightTheme(java.lang.String p0) { _intelliJLightTheme = p0; }
    public void setLookAndFeelHandlerClass(java.lang.String p0) { _lookAndFeelHandlerClass = p0; }
    public void setLookAndFeelType(com.install4j.runtime.installer.config.laf.LookAndFeelType p0) { _lookAndFeelType = p0; }
}
