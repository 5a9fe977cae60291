/*
 * Swing action that deletes a line through the bound editor, with a localized title and the shared
 * default icon.
 */
package com.welneria.codeeditor.actions;

import com.welneria.codeeditor.editor.Editor;
import com.welneria.codeeditor.text.Messages;
import com.welneria.codeeditor.ui.action.AbstractEditorAction;
import com.welneria.internal.gui.GuiIcons;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.jetbrains.annotations.Nls;

public class DeleteLineAction extends AbstractEditorAction<Editor> {
    public DeleteLineAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.DELETE_LINE;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // All line-selection logic stays in the editor; the action only forwards the request on
        // every invocation.
        getEditor().deleteLine();
    }
}
