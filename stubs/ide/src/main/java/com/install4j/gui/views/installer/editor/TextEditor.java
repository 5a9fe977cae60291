// Stand-in for the desktop tool's TextEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.editor;

public class TextEditor extends com.welneria.codeeditor.editor.CodeEditor {
    public TextEditor(com.install4j.gui.views.installer.editor.FrameProvider p0) {}
    public TextEditor() {}
}
