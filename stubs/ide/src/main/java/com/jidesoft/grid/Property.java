// Stand-in for the desktop tool's Property (framework not in the tree; see README, stubs/ide).
package com.jidesoft.grid;

public class Property {
    public void addChild(com.install4j.gui.views.installer.beans.ValueProperty p0) {}
    private java.util.List<java.lang.Object> _getChildren;
    public java.util.List<java.lang.Object> getChildren() { if (_getChildren == null) _getChildren = new java.util.ArrayList<>(); return _getChildren; }
    public com.jidesoft.converter.ConverterContext getConverterContext() { return null; }
    private java.lang.String _displayName = "";
    public java.lang.String getDisplayName() { return _displayName; }
    private java.lang.Object _editorContext;
    public <R> R getEditorContext() { return (R) _editorContext; }
    public java.lang.String getName() { return ""; }
    public java.lang.Class<?> getType() { return null; }
    private java.lang.Object _value;
    public <R> R getValue() { return (R) _value; }
    public boolean hasChildren() { return false; }
    public boolean isCategoryRow() { return false; }
    public boolean isEditable() { return false; }
    public void setCategory(java.lang.String p0) {}
    public void setDescription(java.lang.String p0) {}
    public void setDisplayName(java.lang.String p0) { _displayName = p0; }
    public void setEditorContext(com.install4j.gui.views.installer.editors.ScriptEditorContext p0) { _editorContext = p0; }
    public void setValue(java.lang.Object p0) { _value = p0; }
}
