// Stand-in for the desktop tool's ownerView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui;

public class ownerView extends javax.swing.JFrame implements com.exe4j.undo.UndoOwner, com.exe4j.gui.window.WindowOwner, com.exe4j.gui.components.ViewContext, com.exe4j.undo.EditFlags, com.exe4j.ui.decoration.FieldDecorator, com.exe4j.form.ChangeOptions, com.exe4j.editors.entries.EditorContext {
    public void addMenu(java.awt.Component p0) {}
    public void addRefreshListener(com.install4j.gui.views.BaseView p0) {}
    public void addToolbarButtons(javax.swing.AbstractButton[] p0) {}
    public java.awt.Component decorateField(java.awt.Component p0) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add((java.awt.Component) p0); return panel; }
    public <R> R decorateTextField(com.exe4j.form.BoundTextField p0) { return null; }
    private com.install4j.gui.ownerView.BaseConfig _getBaseConfig;
    public com.install4j.gui.ownerView.BaseConfig getBaseConfig() { if (_getBaseConfig == null) _getBaseConfig = new com.install4j.gui.ownerView.BaseConfig(); return _getBaseConfig; }
    private com.install4j.gui.ownerView.Bindings _getBindings;
    public com.install4j.gui.ownerView.Bindings getBindings() { if (_getBindings == null) _getBindings = new com.install4j.gui.ownerView.Bindings(); return _getBindings; }
    private java.lang.Object _lastDirectory;
    public <R> R getLastDirectory() { return (R) _lastDirectory; }
    private com.exe4j.undo.UndoManager _getUndoManager;
    public com.exe4j.undo.UndoManager getUndoManager() { if (_getUndoManager == null) _getUndoManager = new com.exe4j.undo.UndoManager(); return _getUndoManager; }
    public <R> R getWindow() { return null; }
    private boolean _modified = false;
    public boolean isModified() { return _modified; }
    public void setLastDirectory(java.io.File p0) { _lastDirectory = p0; }
    public void setModified(boolean p0) { _modified = p0; }
    public javax.swing.JComponent wrapTextField(java.awt.Component p0) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add((java.awt.Component) p0); return panel; }
    private final java.util.Map<Class<?>, Object> views = new java.util.HashMap<>();
    public <V> V getView(Class<V> type) { return type.cast(views.get(type)); }
    public void putView(Class<?> type, Object view) { views.put(type, view); }
    private com.install4j.config.ProjectConfig projectConfig = new com.install4j.config.ProjectConfig();
    private final Project project = new Project();
    private final ProjectView projectView = new ProjectView();
    public com.install4j.config.ProjectConfig getConfig() { return projectConfig; }
    public com.install4j.config.ProjectConfig getProjectConfig() { return projectConfig; }
    public void setProjectConfig(com.install4j.config.ProjectConfig projectConfig) { this.projectConfig = projectConfig; }
    public Project getProject() { return project; }
    public ProjectView getProjectView() { return projectView; }
    public static class BaseConfig {
        private com.exe4j.config.ExecutableConfig _getExecutableConfig;
        public com.exe4j.config.ExecutableConfig getExecutableConfig() { if (_getExecutableConfig == null) _getExecutableConfig = new com.exe4j.config.ExecutableConfig(); return _getExecutableConfig; }
    }
    public static class Bindings {
        public void bindSelection(java.lang.Object p0, java.lang.Runnable p1, java.lang.Runnable p2, java.util.function.Consumer<?> p3, com.install4j.gui.views.ConfigurationStep p4, com.install4j.gui.views.common.LanguageComboBox p5, java.lang.Object p6) {}
    }
    public class Project {
        private com.install4j.config.model.CompilerConfig _getCompilerConfig;
        public com.install4j.config.model.CompilerConfig getCompilerConfig() { if (_getCompilerConfig == null) _getCompilerConfig = new com.install4j.config.model.CompilerConfig(); return _getCompilerConfig; }
        private com.exe4j.variables.VariableResolver _getVariableResolver;
        public com.exe4j.variables.VariableResolver getVariableResolver() { if (_getVariableResolver == null) _getVariableResolver = new com.exe4j.variables.VariableResolver(); return _getVariableResolver; }
        public com.install4j.config.ApplicationConfig getApplicationConfig() { return projectConfig.getApplicationConfig(); }
        public com.install4j.config.ProjectConfig getConfig() { return projectConfig; }
    }
    public class ProjectView {
        public Project getProject() { return project; }
    }
}
