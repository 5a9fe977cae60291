// Stand-in for the desktop tool's InstallerEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.editor;

public class InstallerEditor extends javax.swing.JPanel {
    private com.install4j.gui.views.installer.beans.Editor _getEditedElement;
    public com.install4j.gui.views.installer.beans.Editor getEditedElement() { if (_getEditedElement == null) _getEditedElement = new com.install4j.gui.views.installer.beans.Editor(); return _getEditedElement; }
    private com.install4j.gui.ConfigurationView _getFrame;
    public InstallerEditor() {}
    /** The installer step's editor in the main window. */
    public InstallerEditor(com.install4j.gui.ConfigurationView frame) { _getFrame = frame; }
    public com.install4j.gui.ConfigurationView getFrame() { if (_getFrame == null) _getFrame = new com.install4j.gui.ConfigurationView(); return _getFrame; }
    public <R> R getItem(com.install4j.config.beans.ItemType p0) { return null; }
    /** The project of the window. */
    public com.install4j.config.ProjectConfig getProject() { return getFrame().getProjectConfig(); }
    private com.install4j.gui.views.installer.editor.InstallerEditor.Table _getTable;
    public com.install4j.gui.views.installer.editor.InstallerEditor.Table getTable() { if (_getTable == null) _getTable = new com.install4j.gui.views.installer.editor.InstallerEditor.Table(); return _getTable; }
    private com.install4j.gui.views.installer.editor.InstallerEditor.ViewController _getViewController;
    public com.install4j.gui.views.installer.editor.InstallerEditor.ViewController getViewController() { if (_getViewController == null) _getViewController = new com.install4j.gui.views.installer.editor.InstallerEditor.ViewController(); return _getViewController; }
    public static class Table extends javax.swing.JTable {
        public void expandAll() {}
    }
    public static class ViewController {
        public com.install4j.gui.views.AbstractStepView.ViewActivator createViewActivator() { return null; }
    }
}
