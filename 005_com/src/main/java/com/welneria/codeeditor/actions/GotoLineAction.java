/*
 * Swing action that triggers the bound editor's go-to-line command, with a localized title and the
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

public class GotoLineAction extends AbstractEditorAction<Editor> {
    public GotoLineAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.GOTO_LINE;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // No line number is passed here, so the editor itself must supply or ask for the target
        // line.
        getEditor().gotoLine();
    }
}
