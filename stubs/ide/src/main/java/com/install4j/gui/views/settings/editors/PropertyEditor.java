// Stand-in for the desktop tool's PropertyEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.settings.editors;

public class PropertyEditor {
    public PropertyEditor(com.install4j.gui.views.settings.editors.EditorContainer p0, java.lang.String p1) {}
    public <R> R bindField(java.lang.String p0, java.lang.Object p1, java.lang.Object p2) { return null; }
    protected void createEditor() {}
    private javax.swing.JPanel _createPanel;
    protected javax.swing.JPanel createPanel() { if (_createPanel == null) _createPanel = new javax.swing.JPanel(); return _createPanel; }
    private com.install4j.gui.views.settings.editors.PropertyEditor.DataObject _getDataObject;
    public com.install4j.gui.views.settings.editors.PropertyEditor.DataObject getDataObject() { if (_getDataObject == null) _getDataObject = new com.install4j.gui.views.settings.editors.PropertyEditor.DataObject(); return _getDataObject; }
    protected java.lang.String getDescription() { return ""; }
    public java.lang.String getTitle() { return ""; }
    public void initializeComponents() {}
    public void loadValues() {}
    public void saveValues() {}
    public PropertyEditor() {}
    public static class DataObject {
        public <R> R getValue() { return null; }
    }
}
