/*
 * Swing action that removes indentation through the bound editor, with a localized title and the
 * shared default icon.
 */
package com.welneria.codeeditor.actions;

import com.welneria.codeeditor.editor.Editor;
import com.welneria.codeeditor.text.Messages;
import com.welneria.codeeditor.ui.action.AbstractEditorAction;
import com.welneria.internal.gui.GuiIcons;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.jetbrains.annotations.Nls;

public class UnindentAction extends AbstractEditorAction<Editor> {
    public UnindentAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.UNINDENT;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // This is the reverse of IndentAction, and the editor decides which lines are affected.
        getEditor().unindent();
    }
}
