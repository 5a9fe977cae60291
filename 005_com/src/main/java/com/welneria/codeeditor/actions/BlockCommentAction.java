/*
 * Swing action that runs the bound editor's block-comment command, shown with a localized title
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

public class BlockCommentAction extends AbstractEditorAction<Editor> {
    public BlockCommentAction(Editor executionPerspective) {
        super(executionPerspective);
        // Only the small icon is set; no description or toolbar text is given here.
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.BLOCK_COMMENTS;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // There is no enabled check, so the editor command runs whenever the action is invoked.
        getEditor().blockComments();
    }


}
