// Stand-in for the desktop tool's CodePropertyEditorBase (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.propertysheet;

/**
 * An editor of code in a dialog: a header with what the code gets and returns, the label of the edited
 * property and a text area for the code. showDialog answers whether the user kept the code (OK).
 */
public class CodePropertyEditorBase {
    public CodePropertyEditorBase(java.lang.Object owner, com.install4j.gui.views.installer.beans.BeanEditorPane pane) { this.owner = owner; }
    public java.lang.Object ACTION;
    public java.lang.Object ANY;
    public java.lang.Object APPLICATION;
    public java.lang.Object CUSTOM;
    public java.lang.Object FORM_COMPONENT;
    public java.lang.Object GROUP;
    public java.lang.Object INSTALL;
    public java.lang.Object SCREEN;
    public java.lang.Object UNINSTALL;
    private java.lang.Object owner;
    private final javax.swing.JTextArea textArea = new javax.swing.JTextArea(12, 60);
    private final javax.swing.JLabel label = new javax.swing.JLabel();
    private final javax.swing.JLabel header = new javax.swing.JLabel();
    private final com.install4j.gui.views.installer.script.gallery.CodeGalleryPanel gallery = new com.install4j.gui.views.installer.script.gallery.CodeGalleryPanel();
    /** The header line of the code's return type. */
    public void appendReturnType(java.lang.StringBuilder result, java.lang.Class<?> returnType) { if (returnType != null) result.append("Returns ").append(returnType.getSimpleName()).append("<br>"); }
    /** The header line of a variable the code gets; its type is imported. */
    public void appendTypedVariable(java.lang.StringBuilder result, java.lang.String typeName, java.lang.Object name, java.util.List imports) {
        imports.add(typeName);
        result.append(typeName.substring(typeName.lastIndexOf('.') + 1)).append(' ').append(name).append("<br>");
    }
    public void appendVariable(java.lang.StringBuilder result, java.lang.Class type, java.lang.String name, java.util.List imports) { appendTypedVariable(result, type.getName(), name, imports); }
    protected void compile(java.lang.String p0) throws com.welneria.codeeditor.compiler.CompilationException, java.io.IOException {}
    private com.welneria.codeeditor.support.CodeEditorSupport _createEditorSupport;
    protected com.welneria.codeeditor.support.CodeEditorSupport createEditorSupport() { if (_createEditorSupport == null) _createEditorSupport = new com.welneria.codeeditor.support.CodeEditorSupport(); return _createEditorSupport; }
    public java.lang.String getCode() { return textArea.getText(); }
    private com.welneria.codeeditor.completion.CompletionModel _getCompletionModel;
    protected com.welneria.codeeditor.completion.CompletionModel getCompletionModel() { if (_getCompletionModel == null) _getCompletionModel = new com.welneria.codeeditor.completion.CompletionModel(); return _getCompletionModel; }
    private com.welneria.codeeditor.support.EditorSupport _getEditorSupport;
    protected com.welneria.codeeditor.support.EditorSupport getEditorSupport() { if (_getEditorSupport == null) _getEditorSupport = new com.welneria.codeeditor.support.EditorSupport(); return _getEditorSupport; }
    private java.lang.Object _editorValue;
    public <R> R getEditorValue() { return (R) _editorValue; }
    public <R> R getExtraClassPath() { return null; }
    public com.install4j.gui.views.installer.script.gallery.CodeGalleryPanel getGalleryComponent() { return gallery; }
    protected java.lang.String getStaticSource() { return ""; }
    public javax.swing.JTextArea getTextArea() { return textArea; }
    public void initComponents() { textArea.setName("codeTextArea"); }
    public void setCode(java.lang.Object code) { textArea.setText(code == null ? "" : code.toString()); }
    /** The header shows what the code gets and returns (an HTML text). */
    public void setCompletionContext(com.install4j.build.scripts.CompletionContext context, java.util.List<?> imports, java.lang.String headerHtml) { header.setText(headerHtml); }
    public void setEditedProperty(com.jidesoft.grid.Property p0) {}
    public void setEditorValue(java.lang.Object editorValue) { _editorValue = editorValue; }
    public void setLabelText(java.lang.String text) { label.setText(text); }
    public void setOwner(java.lang.Object owner) { this.owner = owner; }
    /** Shows the code in a modal dialog; true when the user pressed OK. */
    public boolean showDialog() {
        com.welneria.internal.gui.BaseDialog dialog = new com.welneria.internal.gui.BaseDialog(owner instanceof java.awt.Window ? (java.awt.Window) owner : null) {
            @Override protected javax.swing.JComponent createContent() {
                javax.swing.JPanel north = new javax.swing.JPanel(new java.awt.BorderLayout());
                north.add(header, java.awt.BorderLayout.CENTER);
                north.add(label, java.awt.BorderLayout.SOUTH);
                javax.swing.JPanel content = new javax.swing.JPanel(new java.awt.BorderLayout());
                content.add(north, java.awt.BorderLayout.NORTH);
                content.add(new javax.swing.JScrollPane(textArea), java.awt.BorderLayout.CENTER);
                return content;
            }
        };
        dialog.setName("codeEditorDialog");
        dialog.setTitle(label.getText());
        dialog.setupDialog();
        dialog.setVisible(true);
        return !dialog.isCanceled();
    }
    public CodePropertyEditorBase() {}
}
