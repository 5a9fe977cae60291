// Stand-in for the desktop tool's HtmlEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.editor;

public class HtmlEditor extends com.welneria.codeeditor.editor.CodeEditor {
    public HtmlEditor(com.install4j.gui.views.installer.editor.FrameProvider p0) {}
    public HtmlEditor() {}
}
