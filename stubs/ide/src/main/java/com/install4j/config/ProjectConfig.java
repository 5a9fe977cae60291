// Stand-in for the desktop tool's ProjectConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ProjectConfig {
    /** The beans path of the styles among the project's bean configurations. */
    public static final java.lang.String STYLES_PATH = "install4j.beans.styles";
    private final java.util.Map<java.lang.String, java.util.List<com.install4j.config.beans.Setting>> beanConfigs = new java.util.HashMap<>();
    /** Each style bean handed out by getStyles with the setting that holds it, so that setStyles puts back the same settings. */
    private final java.util.Map<com.install4j.api.styles.Style, com.install4j.config.beans.StyleSetting> styleSettings = new java.util.IdentityHashMap<>();
    private final java.util.Map<com.install4j.config.merge.MergedProject, ProjectConfig> loadedMergedProjects = new java.util.HashMap<>();
    public ProjectConfig() { restoreDefaults(); applyDefaults(); }
    /** The bean configurations (settings and groups) the project keeps under a beans path. */
    public java.util.List<com.install4j.config.beans.Setting> getBeanConfigs(java.lang.String beansPath) { return beanConfigs.computeIfAbsent(beansPath, path -> new java.util.ArrayList<>()); }
    /** A default style that names no style of the project becomes the first standalone style. */
    public void applyDefaults() {
        if (getStyle(_defaultStyleId) != null) return;
        for (com.install4j.api.styles.Style style : getStyles()) {
            if (style.isStandalone()) { _defaultStyleId = styleSettings.get(style).getId(); return; }
        }
    }
    public void clearStyles() { getStyleConfigs().clear(); }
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
    /** The project's style with this id (in groups too), null if there is none. */
    public com.install4j.config.beans.StyleSetting getStyle(java.lang.String id) {
        for (com.install4j.api.styles.Style style : getStyles()) {
            if (styleSettings.get(style).getId().equals(id)) return styleSettings.get(style);
        }
        return null;
    }
    /** The styles and style groups of the project. */
    public java.util.List<com.install4j.config.beans.Setting> getStyleConfigs() { return getBeanConfigs(STYLES_PATH); }
    public java.util.List<com.install4j.config.beans.Setting> getStyleSet() { return getStyleConfigs(); }
    /** The style beans of the project, groups included, in the order of the list. */
    public java.util.List<com.install4j.api.styles.Style> getStyles() {
        java.util.List<com.install4j.api.styles.Style> styles = new java.util.ArrayList<>();
        collectStyles(getStyleConfigs(), styles);
        return styles;
    }
    private void collectStyles(java.util.List<com.install4j.config.beans.Setting> settings, java.util.List<com.install4j.api.styles.Style> styles) {
        for (com.install4j.config.beans.Setting setting : settings) {
            if (setting instanceof com.install4j.config.beans.StyleSetting) {
                com.install4j.api.styles.Style style = ((com.install4j.config.beans.StyleSetting) setting).getOrInstantiateBean();
                styleSettings.put(style, (com.install4j.config.beans.StyleSetting) setting);
                styles.add(style);
            } else if (setting instanceof com.install4j.config.beans.Option) {
                collectStyles(((com.install4j.config.beans.Option) setting).getBeanConfigs(), styles);
            }
        }
    }
    /** The project's styles become these, each in the setting it had when getStyles handed it out. */
    public void setStyles(java.util.List<com.install4j.api.styles.Style> styles) {
        clearStyles();
        for (com.install4j.api.styles.Style style : styles) {
            com.install4j.config.beans.StyleSetting setting = styleSettings.get(style);
            getStyleConfigs().add(setting != null ? setting : new com.install4j.config.beans.StyleSetting(getStyleSet(), style));
        }
    }
    public boolean isModified() { return false; }
    /** The configuration of a merged project, loaded once and kept. */
    public com.install4j.config.ProjectConfig loadMergedProject(com.install4j.config.merge.MergedProject mergedProject) throws java.io.IOException {
        ProjectConfig config = loadedMergedProjects.get(mergedProject);
        if (config == null) {
            config = mergedProject.loadConfiguration();
            loadedMergedProjects.put(mergedProject, config);
        }
        return config;
    }
    /** The styles of a new project: one form style. */
    public void restoreDefaults() {
        com.install4j.config.beans.StyleSetting standard = new com.install4j.config.beans.StyleSetting(getStyleSet(), new com.install4j.runtime.beans.styles.FormStyle());
        standard.setLabel("Standard");
        getStyleConfigs().add(standard);
    }
    public void setDefaultStyleId(java.lang.String defaultStyleId) { _defaultStyleId = defaultStyleId; }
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
