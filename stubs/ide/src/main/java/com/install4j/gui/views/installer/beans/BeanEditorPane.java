// Stand-in for the desktop tool's BeanEditorPane (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class BeanEditorPane extends javax.swing.JPanel {
    private com.install4j.gui.views.installer.beans.Editor _getApplication;
    public com.install4j.gui.views.installer.beans.Editor getApplication() { if (_getApplication == null) _getApplication = new com.install4j.gui.views.installer.beans.Editor(); return _getApplication; }
    private java.util.List<com.install4j.api.beaninfo.ScriptParameter> _getCommonScriptParameters;
    public java.util.List<com.install4j.api.beaninfo.ScriptParameter> getCommonScriptParameters() { if (_getCommonScriptParameters == null) _getCommonScriptParameters = new java.util.ArrayList<>(); return _getCommonScriptParameters; }
    private com.install4j.gui.views.installer.beans.Item _getCurrentNode;
    public com.install4j.gui.views.installer.beans.Item getCurrentNode() { if (_getCurrentNode == null) _getCurrentNode = new com.install4j.gui.views.installer.beans.Item(); return _getCurrentNode; }
    private com.install4j.gui.ownerView _getFrame;
    public com.install4j.gui.ownerView getFrame() { if (_getFrame == null) _getFrame = new com.install4j.gui.ownerView(); return _getFrame; }
    public <R> R getOwnerWindow() { return null; }
    private com.install4j.config.model.Setting _getSetting;
    public com.install4j.config.model.Setting getSetting() { if (_getSetting == null) _getSetting = new com.install4j.config.model.Setting(); return _getSetting; }
    private com.exe4j.undo.UndoSupport _getUndoSupport;
    public com.exe4j.undo.UndoSupport getUndoSupport() { if (_getUndoSupport == null) _getUndoSupport = new com.exe4j.undo.UndoSupport(); return _getUndoSupport; }
    public void stopEditing() {}
}
