/*
 * Action bound to Alt+Shift+G, the shifted form of the create-group key, that tells its Editor to
 * dissolve a group. No selection is passed, so which group is dissolved is decided entirely by
 * Editor.dissolveGroup.
 */
package com.install4j.gui.views.installer.beans.actions;

import com.welneria.internal.gui.BaseAction;
import com.welneria.internal.gui.GuiIcons;
import com.install4j.gui.views.installer.beans.Editor;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class DissolveGroupAction extends BaseAction {

    private static final KeyStroke shortcut;

    static {
        shortcut = KeyStroke.getKeyStroke(KeyEvent.VK_G, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
    }

    private Editor panel;

    public DissolveGroupAction(Editor panel) {
        this.panel = panel;
        setActionName("Dissolve Group");
        putValue(SMALL_ICON, GuiIcons.EMPTY);
        putValue(ACCELERATOR_KEY, shortcut);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.dissolveGroup();
    }


}
