/*
 * Menu action labelled "Add Comments" that calls addComments on the Editor it was built with. It
 * is bound to D with the platform menu-shortcut modifier and shows the blank icon; the keystroke
 * is created once in the static block and shared by every instance.
 */
package com.install4j.gui.views.installer.beans.actions;

import com.welneria.internal.gui.BaseAction;
import com.welneria.internal.gui.GuiIcons;
import com.welneria.internal.gui.KeyMasks;
import com.install4j.gui.views.installer.beans.Editor;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class AddCommentsAction extends BaseAction {

    private static final KeyStroke shortcut;

    static {
        shortcut = KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyMasks.MENU_SHORTCUT);
    }

    /**
     * Editor that receives the call; set only in the constructor.
     */
    private Editor panel;

    public AddCommentsAction(Editor panel) {
        this.panel = panel;
        setActionName("Add Comments");
        putValue(SMALL_ICON, GuiIcons.EMPTY);
        putValue(ACCELERATOR_KEY, shortcut);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.addComments();
    }

}
