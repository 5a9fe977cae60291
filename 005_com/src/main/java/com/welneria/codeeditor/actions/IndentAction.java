/*
 * Swing action that indents code through the bound editor, labelled with a localized title and the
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

public class IndentAction extends AbstractEditorAction<Editor> {
    public IndentAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.INDENT;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The editor decides which lines are indented; UnindentAction is the matching reverse
        // command.
        getEditor().indent();
    }
}
