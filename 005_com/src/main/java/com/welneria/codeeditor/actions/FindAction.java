/*
 * Swing action that opens the bound editor's find command, using a localized title and the shared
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

public class FindAction extends AbstractEditorAction<Editor> {
    public FindAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // No arguments are passed, so the search text and options come entirely from the editor
        // side.
        getEditor().find();
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.FIND;
    }
}
