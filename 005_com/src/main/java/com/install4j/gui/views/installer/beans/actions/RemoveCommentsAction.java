/*
 * Action that calls removeComments on its Editor. It is bound to D with the menu-shortcut modifier
 * plus Shift, the shifted form of the add-comments key.
 */
package com.install4j.gui.views.installer.beans.actions;

import com.welneria.internal.gui.BaseAction;
import com.welneria.internal.gui.GuiIcons;
import com.welneria.internal.gui.KeyMasks;
import com.install4j.gui.views.installer.beans.Editor;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class RemoveCommentsAction extends BaseAction {

    private static final KeyStroke shortcut;

    static {
        shortcut = KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyMasks.MENU_SHORTCUT | InputEvent.SHIFT_DOWN_MASK);
    }

    /**
     * Editor that receives the call; set only in the constructor.
     */
    private Editor panel;

    public RemoveCommentsAction(Editor panel) {
        this.panel = panel;
        setActionName("Remove Comments");
        putValue(SMALL_ICON, GuiIcons.EMPTY);
        putValue(ACCELERATOR_KEY, shortcut);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.removeComments();
    }

}
