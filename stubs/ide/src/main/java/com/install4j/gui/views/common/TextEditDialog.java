// Stand-in for the desktop tool's TextEditDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class TextEditDialog extends com.welneria.internal.gui.BaseDialog {
    public TextEditDialog(com.install4j.gui.views.installer.editor.FrameProvider p0, java.lang.String p1) {}
    public java.lang.Object getEditor() { return null; }
    public java.lang.String getEditorText() { return ""; }
    public TextEditDialog() {}
}
