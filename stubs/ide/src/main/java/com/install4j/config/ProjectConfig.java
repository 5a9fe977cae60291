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
    private final java.util.List<com.install4j.config.components.ComponentNode> components = new java.util.ArrayList<>();
    /** The installation components and component folders, in their order. */
    public java.util.List<com.install4j.config.components.ComponentNode> getComponents() { return components; }
    public com.install4j.config.FileSetList getFileSetList() { if (_getFileSetList == null) _getFileSetList = new com.install4j.config.FileSetList(); return _getFileSetList; }
    private com.install4j.config.ProjectConfig.Launchers _getLaunchers;
    public com.install4j.config.ProjectConfig.Launchers getLaunchers() { if (_getLaunchers == null) _getLaunchers = new com.install4j.config.ProjectConfig.Launchers(); return _getLaunchers; }
    private com.install4j.config.ProjectConfig.MediaFiles _getMediaFiles;
    public com.install4j.config.ProjectConfig.MediaFiles getMediaFiles() { if (_getMediaFiles == null) _getMediaFiles = new com.install4j.config.ProjectConfig.MediaFiles(); return _getMediaFiles; }
    private int nextId = 1;
    /** A new id for an entity of the project (counts up). */
    public int getNextId() { return nextId++; }
    public com.install4j.config.beans.StyleSetting getStyle(java.lang.String p0) { return new com.install4j.config.beans.StyleSetting(); }
    public <R> R getStyleConfigs() { return null; }
    public <R> R getStyleSet() { return null; }
    public int getStyles() { return 0; }
    public boolean isModified() { return false; }
    public com.install4j.config.ProjectConfig loadMergedProject(com.install4j.config.merge.MergedProject p0) { return new com.install4j.config.ProjectConfig(); }
    public void restoreDefaults() {}
    public void setDefaultStyleId(java.lang.String p0) { _defaultStyleId = p0; }
    private final com.install4j.config.ApplicationConfig applicationConfig = new com.install4j.config.ApplicationConfig();
    public com.install4j.config.ApplicationConfig getApplicationConfig() { return applicationConfig; }
    private final com.install4j.config.LookAndFeelConfig lookAndFeelConfig = new com.install4j.config.LookAndFeelConfig();
    public com.install4j.config.LookAndFeelConfig getLookAndFeelConfig() { return lookAndFeelConfig; }
    private final java.util.List<com.exe4j.model.ConfigEntry> moduleEntries = new java.util.ArrayList<>();
    public java.util.List<com.exe4j.model.ConfigEntry> getModuleEntries() { return moduleEntries; }
    private final java.util.List<com.exe4j.config.ConfigEntry> associations = new java.util.ArrayList<>();
    public java.util.List<com.exe4j.config.ConfigEntry> getAssociations() { return associations; }
    private final java.util.List<com.install4j.config.merge.MergedProject> mergedProjects = new java.util.ArrayList<>();
    public java.util.List<com.install4j.config.merge.MergedProject> getMergedProjects() { return mergedProjects; }
    private final java.util.List<com.install4j.config.variables.CompilerVariable> compilerVariables = new java.util.ArrayList<>();
    /** The user's own compiler variables. */
    public java.util.List<com.install4j.config.variables.CompilerVariable> getCompilerVariables() { return compilerVariables; }
    private final com.exe4j.config.CompilerConfig compilerConfig = new com.exe4j.config.CompilerConfig();
    public com.exe4j.config.CompilerConfig getCompilerConfig() { return compilerConfig; }
    public static class Launchers extends com.install4j.config.BeanList<com.install4j.config.launcher.Launcher> {
        /** The launcher with the id; null if the project has none. */
        public com.install4j.config.launchers.LauncherConfig getById(java.lang.String id) {
            for (com.install4j.config.launchers.LauncherConfig launcher : getAll()) if (launcher.getId().equals(id)) return launcher;
            return null;
        }
        /** The launchers of the project (their configurations). */
        public java.util.List<com.install4j.config.launchers.LauncherConfig> getAll() {
            java.util.List<com.install4j.config.launchers.LauncherConfig> all = new java.util.ArrayList<>();
            for (Object bean : getBeans()) if (bean instanceof com.install4j.config.launchers.LauncherConfig) all.add((com.install4j.config.launchers.LauncherConfig) bean);
            return all;
        }
    }
    public static class MediaFiles {
        private java.util.List<com.install4j.config.media.MediaFileConfig> _getEntries;
        public java.util.List<com.install4j.config.media.MediaFileConfig> getEntries() { if (_getEntries == null) _getEntries = new java.util.ArrayList<>(); return _getEntries; }
    }
}
