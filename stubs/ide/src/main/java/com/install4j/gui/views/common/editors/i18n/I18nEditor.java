// Stand-in for the desktop tool's I18nEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.editors.i18n;

public class I18nEditor extends com.welneria.codeeditor.editor.CodeEditor {
    public I18nEditor(com.install4j.gui.views.installer.editor.FrameProvider p0) {}
    public I18nEditor() {}
}
