/*
 * Action bound to Shift+F2 that asks its Editor to show the previous comment, pairing with
 * unmodified F2 for the next comment.
 */
package com.install4j.gui.views.installer.beans.actions;

import com.welneria.internal.gui.BaseAction;
import com.welneria.internal.gui.GuiIcons;
import com.install4j.gui.views.installer.beans.Editor;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class PreviousCommentAction extends BaseAction {

    private static final KeyStroke shortcut;

    static {
        // A modifier mask of SHIFT alone keeps this key distinct from the plain F2 used for the
        // next comment.
        shortcut = KeyStroke.getKeyStroke(KeyEvent.VK_F2, InputEvent.SHIFT_DOWN_MASK);
    }

    private Editor panel;

    public PreviousCommentAction(Editor panel) {
        this.panel = panel;
        setActionName("Show Previous Comment");
        putValue(SMALL_ICON, GuiIcons.EMPTY);
        putValue(ACCELERATOR_KEY, shortcut);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.showPreviousComment();
    }

}
