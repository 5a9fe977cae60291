/*
 * Action bound to Alt+G that passes the result of getSelection to the Editor's
 * createGroupFromSelection.
 */
package com.install4j.gui.views.installer.beans.actions;

import com.welneria.internal.gui.BaseAction;
import com.welneria.internal.gui.GuiIcons;
import com.install4j.gui.views.installer.beans.Editor;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class CreateGroupAction extends BaseAction {

    private static final KeyStroke shortcut;

    static {
        shortcut = KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.ALT_DOWN_MASK);
    }

    private Editor panel;

    public CreateGroupAction(Editor panel) {
        this.panel = panel;
        setActionName("Create Group From Selection");
        putValue(SMALL_ICON, GuiIcons.EMPTY);
        putValue(ACCELERATOR_KEY, shortcut);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.createGroupFromSelection(getSelection());
    }

    /**
     * Returns null in this class, so the Editor is called with a null selection; the method is
     * protected so a subclass can supply a selection instead.
     */
    protected Object getSelection() {
        return null;
    }

}
