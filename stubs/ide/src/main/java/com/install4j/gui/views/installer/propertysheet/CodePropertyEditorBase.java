// Stand-in for the desktop tool's CodePropertyEditorBase (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.propertysheet;

public class CodePropertyEditorBase {
    public CodePropertyEditorBase(java.lang.Object p0, com.install4j.gui.views.installer.beans.BeanEditorPane p1) {}
    public java.lang.Object ACTION;
    public java.lang.Object ANY;
    public java.lang.Object APPLICATION;
    public java.lang.Object CUSTOM;
    public java.lang.Object FORM_COMPONENT;
    public java.lang.Object GROUP;
    public java.lang.Object INSTALL;
    public java.lang.Object SCREEN;
    public java.lang.Object UNINSTALL;
    public void appendReturnType(java.lang.StringBuilder p0, java.lang.Class<?> p1) {}
    public void appendTypedVariable(java.lang.StringBuilder p0, java.lang.String p1, java.lang.Object p2, java.util.List<?> p3) {}
    public void appendVariable(java.lang.StringBuilder p0, java.lang.Class p1, java.lang.String p2, java.util.List<?> p3) {}
    protected void compile(java.lang.String p0) throws com.welneria.codeeditor.compiler.CompilationException, java.io.IOException {}
    private com.welneria.codeeditor.support.CodeEditorSupport _createEditorSupport;
    protected com.welneria.codeeditor.support.CodeEditorSupport createEditorSupport() { if (_createEditorSupport == null) _createEditorSupport = new com.welneria.codeeditor.support.CodeEditorSupport(); return _createEditorSupport; }
    private java.lang.String _code = "";
    public java.lang.String getCode() { return _code; }
    private com.welneria.codeeditor.completion.CompletionModel _getCompletionModel;
    protected com.welneria.codeeditor.completion.CompletionModel getCompletionModel() { if (_getCompletionModel == null) _getCompletionModel = new com.welneria.codeeditor.completion.CompletionModel(); return _getCompletionModel; }
    private com.welneria.codeeditor.support.EditorSupport _getEditorSupport;
    protected com.welneria.codeeditor.support.EditorSupport getEditorSupport() { if (_getEditorSupport == null) _getEditorSupport = new com.welneria.codeeditor.support.EditorSupport(); return _getEditorSupport; }
    private java.lang.Object _editorValue;
    public <R> R getEditorValue() { return (R) _editorValue; }
    public <R> R getExtraClassPath() { return null; }
    public <R> R getGalleryComponent() { return null; }
    protected java.lang.String getStaticSource() { return ""; }
    public <R> R getTextArea() { return null; }
    public void initComponents() {}
    public void setCode(java.lang.Object p0) { _code = (java.lang.String) p0; }
    public void setCompletionContext(com.install4j.build.scripts.CompletionContext p0, java.util.List<?> p1, java.lang.String p2) {}
    public void setEditedProperty(com.jidesoft.grid.Property p0) {}
    public void setEditorValue(java.lang.Object p0) { _editorValue = p0; }
    public void setLabelText(java.lang.String p0) {}
    public void setOwner(java.lang.Object p0) {}
    public CodePropertyEditorBase() {}
}
