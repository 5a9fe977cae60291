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
    public void setDarkModeStrategy(com.install4j.runtime.installer.config.laf.DarkModeStrategy darkModeStrategy) { _darkModeStrategy = darkModeStrategy; }
    public void setFlatLafDarkTheme(com.install4j.runtime.installer.config.laf.FlatLafDarkTheme flatLafDarkTheme) { _flatLafDarkTheme = flatLafDarkTheme; }
    public void setFlatLafLightTheme(com.install4j.runtime.installer.config.laf.FlatLafLightTheme flatLafLightTheme) { _flatLafLightTheme = flatLafLightTheme; }
    public void setIntelliJDarkTheme(java.lang.String intelliJDarkTheme) { _intelliJDarkTheme = intelliJDarkTheme; }
    public void setIntelliJLightTheme(java.lang.String intelliJLightTheme) { _intelliJLightTheme = intelliJLightTheme; }
    public void setLookAndFeelHandlerClass(java.lang.String lookAndFeelHandlerClass) { _lookAndFeelHandlerClass = lookAndFeelHandlerClass; }
    public void setLookAndFeelType(com.install4j.runtime.installer.config.laf.LookAndFeelType lookAndFeelType) { _lookAndFeelType = lookAndFeelType; }
}
