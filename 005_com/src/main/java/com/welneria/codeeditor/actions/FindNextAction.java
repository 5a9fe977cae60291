/*
 * Swing action that moves to the next search match through the bound editor, with a localized
 * title and the shared default icon.
 */
package com.welneria.codeeditor.actions;

import com.welneria.codeeditor.editor.Editor;
import com.welneria.codeeditor.text.Messages;
import com.welneria.codeeditor.ui.action.AbstractEditorAction;
import com.welneria.internal.gui.GuiIcons;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.jetbrains.annotations.Nls;

public class FindNextAction extends AbstractEditorAction<Editor> {
    public FindNextAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.FIND_NEXT;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The action keeps no search state, so the next match depends on whatever the editor last
        // searched for.
        getEditor().findNext();
    }
}
