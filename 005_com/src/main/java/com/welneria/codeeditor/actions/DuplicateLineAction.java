/*
 * Swing action that tells the bound editor to duplicate a line, labelled with a localized title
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

public class DuplicateLineAction extends AbstractEditorAction<Editor> {
    public DuplicateLineAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.DUPLICATE_LINE;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The editor decides which line is copied; this call passes no position or text of its
        // own.
        getEditor().duplicateLine();
    }
}
