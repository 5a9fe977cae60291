// Stand-in for the desktop tool's ownerView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui;

public class ownerView extends javax.swing.JFrame implements com.exe4j.undo.UndoOwner, com.exe4j.gui.window.WindowOwner, com.exe4j.gui.components.ViewContext {
    public void addMenu(javax.swing.JMenu p0) {}
    public void addRefreshListener(com.install4j.gui.views.BaseView p0) {}
    public void addToolbarButtons(javax.swing.AbstractButton[] p0) {}
    private java.awt.Component _decorateField;
    public java.awt.Component decorateField(javax.swing.JTextField p0) { if (_decorateField == null) _decorateField = new javax.swing.JPanel(); return _decorateField; }
    public java.lang.Object decorateTextField(com.exe4j.form.BoundTextField p0) { return null; }
    private com.install4j.gui.ownerView.BaseConfig _getBaseConfig;
    public com.install4j.gui.ownerView.BaseConfig getBaseConfig() { if (_getBaseConfig == null) _getBaseConfig = new com.install4j.gui.ownerView.BaseConfig(); return _getBaseConfig; }
    private com.install4j.gui.ownerView.Bindings _getBindings;
    public com.install4j.gui.ownerView.Bindings getBindings() { if (_getBindings == null) _getBindings = new com.install4j.gui.ownerView.Bindings(); return _getBindings; }
    private com.install4j.config.ProjectConfig _getConfig;
    public com.install4j.config.ProjectConfig getConfig() { if (_getConfig == null) _getConfig = new com.install4j.config.ProjectConfig(); return _getConfig; }
    private java.lang.Object _lastDirectory;
    public java.lang.Object getLastDirectory() { return _lastDirectory; }
    private com.install4j.gui.ownerView.Project _getProject;
    public com.install4j.gui.ownerView.Project getProject() { if (_getProject == null) _getProject = new com.install4j.gui.ownerView.Project(); return _getProject; }
    private com.install4j.config.ProjectConfig _getProjectConfig;
    public com.install4j.config.ProjectConfig getProjectConfig() { if (_getProjectConfig == null) _getProjectConfig = new com.install4j.config.ProjectConfig(); return _getProjectConfig; }
    private com.install4j.gui.ownerView.ProjectView _getProjectView;
    public com.install4j.gui.ownerView.ProjectView getProjectView() { if (_getProjectView == null) _getProjectView = new com.install4j.gui.ownerView.ProjectView(); return _getProjectView; }
    private com.exe4j.undo.UndoManager _getUndoManager;
    public com.exe4j.undo.UndoManager getUndoManager() { if (_getUndoManager == null) _getUndoManager = new com.exe4j.undo.UndoManager(); return _getUndoManager; }
    public java.lang.Object getWindow() { return null; }
    private boolean _modified = false;
    public boolean isModified() { return _modified; }
    public void setLastDirectory(java.io.File p0) { _lastDirectory = p0; }
    public void setModified(boolean p0) { _modified = p0; }
    private javax.swing.JComponent _wrapTextField;
    public javax.swing.JComponent wrapTextField(javax.swing.JTextField p0) { if (_wrapTextField == null) _wrapTextField = new javax.swing.JPanel(); return _wrapTextField; }
    private final java.util.Map<Class<?>, Object> views = new java.util.HashMap<>();
    public <V> V getView(Class<V> type) { return type.cast(views.get(type)); }
    public void putView(Class<?> type, Object view) { views.put(type, view); }
    public static class BaseConfig {
        public java.lang.Object getExecutableConfig() { return null; }
    }
    public static class Bindings {
        public void bindSelection(java.lang.Object p0, java.lang.Runnable p1, java.lang.Runnable p2, java.util.function.Consumer<?> p3, com.install4j.gui.views.ConfigurationStep p4, com.install4j.gui.views.common.LanguageComboBox p5, java.lang.Object p6) {}
    }
    public static class Project {
        private com.install4j.config.ApplicationConfig _getApplicationConfig;
        public com.install4j.config.ApplicationConfig getApplicationConfig() { if (_getApplicationConfig == null) _getApplicationConfig = new com.install4j.config.ApplicationConfig(); return _getApplicationConfig; }
        private com.install4j.config.model.CompilerConfig _getCompilerConfig;
        public com.install4j.config.model.CompilerConfig getCompilerConfig() { if (_getCompilerConfig == null) _getCompilerConfig = new com.install4j.config.model.CompilerConfig(); return _getCompilerConfig; }
        private com.install4j.config.ProjectConfig _getConfig;
        public com.install4j.config.ProjectConfig getConfig() { if (_getConfig == null) _getConfig = new com.install4j.config.ProjectConfig(); return _getConfig; }
    }
    public static class ProjectView {
        private com.install4j.gui.ownerView.Project _getProject;
        public com.install4j.gui.ownerView.Project getProject() { if (_getProject == null) _getProject = new com.install4j.gui.ownerView.Project(); return _getProject; }
    }
}
