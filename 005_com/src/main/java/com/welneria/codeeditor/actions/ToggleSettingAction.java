/*
 * Swing action that flips a setting through the bound editor, with a localized title and the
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

public class ToggleSettingAction extends AbstractEditorAction<Editor> {
    public ToggleSettingAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.TOGGLE_SETTING;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The two flags are fixed, so every invocation calls the editor with exactly true then
        // false, whatever the triggering event.
        getEditor().toggleSetting(true, false);
    }
}
