/*
 * Swing action that asks the bound editor to show something at a position, passing no explicit
 * point, with a localized title and the shared default icon.
 */
package com.welneria.codeeditor.actions;

import com.welneria.codeeditor.editor.Editor;
import com.welneria.codeeditor.text.Messages;
import com.welneria.codeeditor.ui.action.AbstractEditorAction;
import com.welneria.internal.gui.GuiIcons;

import java.awt.Point;
import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.jetbrains.annotations.Nls;

public class PositionAction extends AbstractEditorAction<Editor> {
    public PositionAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.POSITION;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The cast gives the null argument the static type Point, which picks the Point-typed
        // method if showAtPosition is overloaded.
        getEditor().showAtPosition((Point) null);
    }
}
