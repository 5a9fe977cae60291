// Stand-in for the desktop tool's FormEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.forms;

public class FormEditor extends javax.swing.JPanel {
    private com.exe4j.undo.EditSupport _getEditSupport;
    public FormEditor() {}
    /** A form editor whose edits go on this undo manager (the window's). */
    public FormEditor(com.exe4j.undo.UndoManager undoManager) { _getEditSupport = new com.exe4j.undo.EditSupport(undoManager); }
    public com.exe4j.undo.EditSupport getEditSupport() { if (_getEditSupport == null) _getEditSupport = new com.exe4j.undo.EditSupport(); return _getEditSupport; }
    private com.install4j.gui.views.installer.beans.Editor _getSelectionState;
    public com.install4j.gui.views.installer.beans.Editor getSelectionState() { if (_getSelectionState == null) _getSelectionState = new com.install4j.gui.views.installer.beans.Editor(); return _getSelectionState; }
}
