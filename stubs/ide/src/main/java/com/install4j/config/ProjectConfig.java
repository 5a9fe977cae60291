// Stand-in for the desktop tool's ProjectConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ProjectConfig {
    public void applyDefaults() {}
    public void clearStyles() {}
    private com.install4j.config.signing.CodeSigningConfig _getCodeSigningConfig;
    public com.install4j.config.signing.CodeSigningConfig getCodeSigningConfig() { if (_getCodeSigningConfig == null) _getCodeSigningConfig = new com.install4j.config.signing.CodeSigningConfig(); return _getCodeSigningConfig; }
    private com.install4j.config.ComponentRegistry _getComponentRegistry;
    public com.install4j.config.ComponentRegistry getComponentRegistry() { if (_getComponentRegistry == null) _getComponentRegistry = new com.install4j.config.ComponentRegistry(); return _getComponentRegistry; }
    private java.lang.String _defaultStyleId = "";
    public java.lang.String getDefaultStyleId() { return _defaultStyleId; }
    private com.install4j.config.FileSetList _getFileSetList;
    public com.install4j.config.FileSetList getFileSetList() { if (_getFileSetList == null) _getFileSetList = new com.install4j.config.FileSetList(); return _getFileSetList; }
    private com.install4j.config.ProjectConfig.Launchers _getLaunchers;
    public com.install4j.config.ProjectConfig.Launchers getLaunchers() { if (_getLaunchers == null) _getLaunchers = new com.install4j.config.ProjectConfig.Launchers(); return _getLaunchers; }
    public <R> R getMediaFiles() { return null; }
    public boolean getNextId() { return false; }
    private com.install4j.config.beans.StyleSetting _getStyle;
    public com.install4j.config.beans.StyleSetting getStyle(java.lang.String p0) { if (_getStyle == null) _getStyle = new com.install4j.config.beans.StyleSetting(); return _getStyle; }
    public java.lang.Object getStyleConfigs() { return null; }
    public java.lang.Object getStyleSet() { return null; }
    public int getStyles() { return 0; }
    public boolean isModified() { return false; }
    private com.install4j.config.ProjectConfig _loadMergedProject;
    public com.install4j.config.ProjectConfig loadMergedProject(com.install4j.config.merge.MergedProject p0) { if (_loadMergedProject == null) _loadMergedProject = new com.install4j.config.ProjectConfig(); return _loadMergedProject; }
    public void restoreDefaults() {}
    public void setDefaultStyleId(java.lang.String p0) { _defaultStyleId = p0; }
    public static class Launchers extends com.install4j.config.BeanList<com.install4j.config.launcher.Launcher> {
        public java.util.List<com.install4j.config.launchers.LauncherConfig> getAll() { return new java.util.ArrayList<>(); }
        public java.util.List<com.install4j.config.launcher.Launcher> getBeans() { return new java.util.ArrayList<>(); }
        private com.install4j.config.launchers.LauncherConfig _getById;
        public com.install4j.config.launchers.LauncherConfig getById(java.lang.String p0) { if (_getById == null) _getById = new com.install4j.config.launchers.LauncherConfig(); return _getById; }
        public <R> R getEntries() { return null; }
        public void replace(int p0, com.install4j.config.launcher.Launcher p1) {}
    }
}
