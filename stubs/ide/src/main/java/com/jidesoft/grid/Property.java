// Stand-in for the desktop tool's Property (framework not in the tree; see README, stubs/ide).
package com.jidesoft.grid;

/** A row of a property table: a named, typed value with its display name, category and description. */
public class Property {
    private java.lang.String name = "";
    private java.lang.Class<?> type = java.lang.Object.class;
    public Property(java.lang.String name, java.lang.Class<?> type) { this.name = name; this.type = type; }
    public Property() {}
    public void addChild(com.install4j.gui.views.installer.beans.ValueProperty child) { getChildren().add(child); }
    private java.util.List<java.lang.Object> _getChildren;
    public java.util.List<java.lang.Object> getChildren() { if (_getChildren == null) _getChildren = new java.util.ArrayList<>(); return _getChildren; }
    public com.jidesoft.converter.ConverterContext getConverterContext() { return null; }
    private java.lang.String _displayName = "";
    public java.lang.String getDisplayName() { return _displayName; }
    private java.lang.Object _editorContext;
    public <R> R getEditorContext() { return (R) _editorContext; }
    public java.lang.String getName() { return name; }
    public java.lang.Class<?> getType() { return type; }
    private java.lang.Object _value;
    public <R> R getValue() { return (R) _value; }
    public boolean hasChildren() { return !getChildren().isEmpty(); }
    public boolean isCategoryRow() { return false; }
    public boolean isEditable() { return true; }
    private java.lang.String category = "";
    public java.lang.String getCategory() { return category; }
    public void setCategory(java.lang.String category) { this.category = category; }
    private java.lang.String description = "";
    public java.lang.String getDescription() { return description; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setDisplayName(java.lang.String displayName) { _displayName = displayName; }
    public void setEditorContext(com.install4j.gui.views.installer.editors.ScriptEditorContext editorContext) { _editorContext = editorContext; }
    public void setValue(java.lang.Object value) { _value = value; }
    @Override public java.lang.String toString() { return getDisplayName(); }
}
