// Stand-in for the desktop tool's ownerView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui;

public class ownerView extends javax.swing.JFrame implements com.exe4j.undo.UndoOwner, com.exe4j.gui.window.WindowOwner, com.exe4j.gui.components.ViewContext, com.exe4j.undo.EditFlags, com.exe4j.ui.decoration.FieldDecorator, com.exe4j.form.ChangeOptions, com.exe4j.editors.entries.EditorContext {
    /** Adds the active view's menu to the menu bar. */
    public void addMenu(java.awt.Component menu) {
        if (getJMenuBar() == null) setJMenuBar(new javax.swing.JMenuBar());
        getJMenuBar().add(menu);
        getJMenuBar().revalidate();
    }
    public void addRefreshListener(com.install4j.gui.views.BaseView p0) {}
    private javax.swing.JToolBar toolbar;
    /** Adds the active view's buttons to the tool bar above the views. */
    public void addToolbarButtons(javax.swing.AbstractButton[] buttons) {
        if (toolbar == null) {
            toolbar = new javax.swing.JToolBar();
            toolbar.setFloatable(false);
            getContentPane().add(toolbar, java.awt.BorderLayout.NORTH);
        }
        for (javax.swing.AbstractButton button : buttons) toolbar.add(button);
        toolbar.revalidate();
    }
    private java.awt.Component activeView;
    /** Makes the view the active one: the view left is deactivated and its menu and buttons go, the view shown is activated and adds its own. */
    public void showView(java.awt.Component view) {
        if (view == activeView) return;
        if (activeView instanceof com.install4j.gui.views.BaseView) ((com.install4j.gui.views.BaseView) activeView).setActive(false);
        if (getJMenuBar() != null) getJMenuBar().removeAll();
        if (toolbar != null) toolbar.removeAll();
        activeView = view;
        if (view instanceof com.install4j.gui.views.BaseView) ((com.install4j.gui.views.BaseView) view).setActive(true);
        if (getJMenuBar() != null) getJMenuBar().repaint();
        if (toolbar != null) toolbar.repaint();
    }
    public java.awt.Component decorateField(java.awt.Component p0) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add(p0); return panel; }
    public javax.swing.JComponent decorateTextField(com.exe4j.form.BoundTextField field) { return wrapTextField(field); }
    private com.install4j.gui.ownerView.BaseConfig _getBaseConfig;
    public com.install4j.gui.ownerView.BaseConfig getBaseConfig() { if (_getBaseConfig == null) _getBaseConfig = new com.install4j.gui.ownerView.BaseConfig(); return _getBaseConfig; }
    private com.install4j.gui.ownerView.Bindings _getBindings;
    public com.install4j.gui.ownerView.Bindings getBindings() { if (_getBindings == null) _getBindings = new com.install4j.gui.ownerView.Bindings(); return _getBindings; }
    private java.lang.Object _lastDirectory;
    public <R> R getLastDirectory() { return (R) _lastDirectory; }
    private com.exe4j.undo.UndoManager _getUndoManager;
    public static final java.lang.String UNDO = "undo";
    public static final java.lang.String REDO = "redo";
    /** Ctrl+Z undoes the last edit of the window's undo manager, Ctrl+Y and Ctrl+Shift+Z redo it. */
    {
        javax.swing.InputMap keys = getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
        keys.put(javax.swing.KeyStroke.getKeyStroke("ctrl Z"), UNDO);
        keys.put(javax.swing.KeyStroke.getKeyStroke("ctrl Y"), REDO);
        keys.put(javax.swing.KeyStroke.getKeyStroke("ctrl shift Z"), REDO);
        getRootPane().getActionMap().put(UNDO, new javax.swing.AbstractAction("Undo") {
            public void actionPerformed(java.awt.event.ActionEvent e) { if (getUndoManager().canUndo()) getUndoManager().undo(); }
        });
        getRootPane().getActionMap().put(REDO, new javax.swing.AbstractAction("Redo") {
            public void actionPerformed(java.awt.event.ActionEvent e) { if (getUndoManager().canRedo()) getUndoManager().redo(); }
        });
    }
    public com.exe4j.undo.UndoManager getUndoManager() { if (_getUndoManager == null) _getUndoManager = new com.exe4j.undo.UndoManager(); return _getUndoManager; }
    /** The main window itself. */
    @SuppressWarnings("unchecked") public <R> R getWindow() { return (R) this; }
    private boolean _modified = false;
    public boolean isModified() { return _modified; }
    public void setLastDirectory(java.io.File lastDirectory) { _lastDirectory = lastDirectory; }
    public void setModified(boolean modified) { _modified = modified; }
    public javax.swing.JComponent wrapTextField(java.awt.Component p0) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add(p0); return panel; }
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
        /** Writes the view's selection to the model when it differs (the step's values are saved). */
        public <T> void bindSelection(java.util.function.Supplier<T> model, java.util.function.Consumer<T> setModel, java.util.function.Supplier<T> view, java.util.function.Consumer<T> setView, com.install4j.gui.views.ConfigurationStep step, java.awt.Component component, java.lang.String label) {
            T value = view.get();
            if (!java.util.Objects.equals(value, model.get())) setModel.accept(value);
        }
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
