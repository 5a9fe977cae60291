/*
 * Action bound to plain F2 with no modifiers that asks its Editor to show the next comment;
 * Shift+F2 is used for stepping backwards.
 */
package com.install4j.gui.views.installer.beans.actions;

import com.welneria.internal.gui.BaseAction;
import com.welneria.internal.gui.GuiIcons;
import com.install4j.gui.views.installer.beans.Editor;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class NextCommentAction extends BaseAction {

    private static final KeyStroke shortcut;

    static {
        shortcut = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
    }

    /**
     * Editor that receives the call; set only in the constructor.
     */
    private Editor panel;

    public NextCommentAction(Editor panel) {
        this.panel = panel;
        setActionName("Show Next Comment");
        putValue(SMALL_ICON, GuiIcons.EMPTY);
        putValue(ACCELERATOR_KEY, shortcut);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.showNextComment();
    }

}
