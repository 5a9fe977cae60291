/*
 * Caches code editors so that each window reuses one editor per kind. The cache is a weak map from
 * window to a map from kind to editor, filled lazily on first request.
 */
package com.install4j.gui.views.common;

import com.welneria.codeeditor.editor.CodeEditor;
import com.welneria.internal.gui.WindowUtil;
import com.install4j.gui.views.common.editors.i18n.I18nEditor;
import com.install4j.gui.views.installer.editor.FrameProvider;
import com.install4j.gui.views.installer.editor.HtmlEditor;
import com.install4j.gui.views.installer.editor.TextEditor;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class EditorFactory {
    /**
     * The cache key is the currently active window, not the parent argument. The parent is used
     * only when no editor of that kind exists yet for that window. A later call with a different
     * parent therefore gets the editor created for the first parent.
     */
    public static CodeEditor getEditor(FrameProvider parent, EditorKind editorKind) {
        return WINDOW_EDITORS
                .computeIfAbsent(WindowUtil.getActiveWindow(), window -> new HashMap<>())
                .computeIfAbsent(editorKind, kind -> createEditor(parent, kind));
    }

    private static CodeEditor createEditor(FrameProvider parent, EditorKind editorKind) {
        return switch (editorKind) {
            case TEXT -> new TextEditor(parent);
            case HTML -> new HtmlEditor(parent);
            case I18N -> new I18nEditor(parent);
        };
    }

    /**
     * Weak keys let a window's editors be released once the window is no longer strongly
     * referenced elsewhere.
     */
    private static WeakHashMap<Window, Map<EditorKind, CodeEditor>> WINDOW_EDITORS = new WeakHashMap<>();

    public enum EditorKind {
        TEXT, HTML, I18N
    }
}
