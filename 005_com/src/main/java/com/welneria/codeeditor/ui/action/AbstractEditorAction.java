package com.welneria.codeeditor.ui.action;

import javax.swing.AbstractAction;

import org.jetbrains.annotations.Nls;

/**
 * A Swing action of a code editor; its name is the title the subclass gives.
 */
public abstract class AbstractEditorAction<E> extends AbstractAction {
    private final E editor;

    protected AbstractEditorAction(E editor) {
        this.editor = editor;
        putValue(NAME, getTitle());
    }

    protected abstract @Nls String getTitle();

    protected E getEditor() {
        return editor;
    }

    /** The short text shown on a toolbar button instead of the icon alone. */
    protected void setToolbarText(String text) {
        putValue("toolbarText", text);
    }
}
