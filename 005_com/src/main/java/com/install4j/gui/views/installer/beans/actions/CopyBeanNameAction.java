/*
 * Action that asks its Editor to copy the bean name to the clipboard, triggered by Ctrl+Shift+C.
 * Unlike the comment shortcuts, it uses a fixed Ctrl modifier instead of the platform
 * menu-shortcut mask, so it stays Ctrl on every platform.
 */
package com.install4j.gui.views.installer.beans.actions;

import com.welneria.internal.gui.BaseAction;
import com.welneria.internal.gui.GuiIcons;
import com.install4j.gui.views.installer.beans.Editor;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

public class CopyBeanNameAction extends BaseAction {

    private static final KeyStroke shortcut;

    static {
        shortcut = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK);
    }

    /**
     * Editor that receives the call; set only in the constructor.
     */
    private Editor panel;

    public CopyBeanNameAction(Editor panel) {
        this.panel = panel;
        setActionName("Copy bean name to clipboard");
        putValue(SMALL_ICON, GuiIcons.EMPTY);
        putValue(ACCELERATOR_KEY, shortcut);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.copyBeanNameToClipboard();
    }

}
