/*
 * Swing action that applies the bound editor's line-comment command, with a localized title and
 * the shared default icon.
 */
package com.welneria.codeeditor.actions;

import com.welneria.codeeditor.editor.Editor;
import com.welneria.codeeditor.text.Messages;
import com.welneria.codeeditor.ui.action.AbstractEditorAction;
import com.welneria.internal.gui.GuiIcons;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.jetbrains.annotations.Nls;

public class LineCommentAction extends AbstractEditorAction<Editor> {
    public LineCommentAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.LINE_COMMENTS;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The action forwards the request unconditionally, and BlockCommentAction covers the
        // block-comment counterpart.
        getEditor().lineComments();
    }


}
