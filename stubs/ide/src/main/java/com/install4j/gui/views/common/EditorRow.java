// Stand-in for the desktop tool's EditorRow (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class EditorRow extends javax.swing.JPanel {
    public EditorRow(com.install4j.gui.views.common.EditorRowOwner p0) {}
    protected void applyText(java.lang.String p0) {}
    private com.welneria.internal.gui.InputComponent _createEditorComponent;
    protected com.welneria.internal.gui.InputComponent createEditorComponent() { if (_createEditorComponent == null) _createEditorComponent = new com.welneria.internal.gui.InputComponent(); return _createEditorComponent; }
    public <R> R getEditorComponent() { return null; }
    public void initialize() {}
    protected boolean isExpandable() { return false; }
    public EditorRow() {}
}
