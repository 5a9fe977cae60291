/*
 * Swing action that reformats code through the bound editor, labelled with a localized title and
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

public class FormatAction extends AbstractEditorAction<Editor> {
    public FormatAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.FORMAT;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The action forwards the request on every invocation without arguments, so the editor
        // chooses the formatting scope.
        getEditor().format();
    }
}
