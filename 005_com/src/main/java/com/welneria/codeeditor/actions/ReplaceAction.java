/*
 * Swing action that opens the bound editor's replace command, with a localized title and the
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

public class ReplaceAction extends AbstractEditorAction<Editor> {
    public ReplaceAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.REPLACE;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The action passes no search or replacement text, so both come from the editor side.
        getEditor().replace();
    }


}
