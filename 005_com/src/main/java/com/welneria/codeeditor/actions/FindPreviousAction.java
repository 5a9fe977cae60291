/*
 * Swing action that asks the bound editor for the previous search match, with a localized title
 * and the shared default icon.
 */
package com.welneria.codeeditor.actions;

import com.welneria.codeeditor.editor.Editor;
import com.welneria.codeeditor.text.Messages;
import com.welneria.codeeditor.ui.action.AbstractEditorAction;
import com.welneria.internal.gui.GuiIcons;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.jetbrains.annotations.Nls;

public class FindPreviousAction extends AbstractEditorAction<Editor> {
    public FindPreviousAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.FIND_PREVIOUS;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The action holds no search state and only mirrors FindNextAction, so the editor decides
        // where the backward search begins.
        getEditor().findPrevious();
    }


}
