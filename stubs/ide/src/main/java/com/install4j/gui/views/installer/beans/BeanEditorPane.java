// Stand-in for the desktop tool's BeanEditorPane (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

/** The editing context of a bean's sheet: the editor that lists the bean, the item, and the undo support of the window. */
public class BeanEditorPane extends javax.swing.JPanel {
    private Editor application;
    private Item currentNode;
    private com.exe4j.undo.UndoSupport undoSupport;
    public BeanEditorPane(Editor application, Item currentNode) {
        this.application = application;
        this.currentNode = currentNode;
        this.undoSupport = new com.exe4j.undo.UndoSupport(application.getConfigStep().getUndoManager());
    }
    public com.install4j.gui.views.installer.beans.Editor getApplication() { return application; }
    private java.util.List<com.install4j.api.beaninfo.ScriptParameter> _getCommonScriptParameters;
    public java.util.List<com.install4j.api.beaninfo.ScriptParameter> getCommonScriptParameters() { if (_getCommonScriptParameters == null) _getCommonScriptParameters = new java.util.ArrayList<>(); return _getCommonScriptParameters; }
    public com.install4j.gui.views.installer.beans.Item getCurrentNode() { return currentNode; }
    public com.install4j.gui.ownerView getFrame() { return application.getConfigStep().getFrame(); }
    public java.awt.Window getOwnerWindow() { return getFrame(); }
    /** The model of the edited bean; a group's is an option. */
    public com.install4j.config.model.Setting getSetting() {
        com.install4j.config.beans.Setting setting = currentNode.getSetting();
        return setting instanceof com.install4j.config.beans.Option ? new com.install4j.config.model.Option() : new com.install4j.config.model.Setting(setting.getBean());
    }
    public com.exe4j.undo.UndoSupport getUndoSupport() { return undoSupport; }
    public void stopEditing() {}
}
