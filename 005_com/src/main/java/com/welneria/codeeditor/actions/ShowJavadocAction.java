/*
 * Swing action that asks the bound editor to show Javadoc, labelled with a localized title and the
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

public class ShowJavadocAction extends AbstractEditorAction<Editor> {
    public ShowJavadocAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.SHOW_JAVADOC;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // No target element is passed, so the editor decides which documentation to display.
        getEditor().showJavadoc();
    }
}
