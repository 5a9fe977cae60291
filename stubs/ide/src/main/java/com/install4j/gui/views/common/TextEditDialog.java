// Stand-in for the desktop tool's TextEditDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class TextEditDialog extends com.welneria.internal.gui.BaseDialog {
    public TextEditDialog(com.install4j.gui.views.installer.editor.FrameProvider p0, java.lang.String p1) { super((java.awt.Component) null);}
    public <R> R getEditor() { return null; }
    private java.lang.String _editorText = "";
    public java.lang.String getEditorText() { return _editorText; }
    public void setEditorText(java.lang.String editorText) { _editorText = editorText; }
    public TextEditDialog() { super((java.awt.Component) null); }
}
