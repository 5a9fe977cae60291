/*
 * Action that tells the style editor to make the currently selected style the default. The
 * constructor sets its name, tooltip, icon and keyboard accelerator. Each invocation forwards to
 * setSelectedAsDefault without looking at the event.
 */
package com.install4j.gui.views.installer.styles.actions;

import com.welneria.internal.gui.KeyStrokes;
import com.welneria.internal.gui.BaseAction;
import com.install4j.MessageDialogs;
import com.install4j.gui.views.installer.styles.StyleEditor;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public class SetDefaultStyleAction extends BaseAction {
    /**
     * Public, so the same label text can be used outside this class.
     */
    public static final String SET_AS_DEFAULT_NAME = "Set As Default";
    /**
     * The bitwise OR joins the menu shortcut mask with Alt, so the shortcut is D with both
     * modifiers held.
     */
    private static final KeyStroke ACCELERATOR = KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyStrokes.MENU_SHORTCUT_MASK | InputEvent.ALT_DOWN_MASK);
    private static final Icon DEFAULT_ICON = MessageDialogs.loadIcon("default_16.png");

    private StyleEditor styles;

    public SetDefaultStyleAction(StyleEditor styles) {
        this.styles = styles;

        setActionName(SET_AS_DEFAULT_NAME);
        putValue(SHORT_DESCRIPTION, "Set a selected standalone style as the default style");
        putValue(SMALL_ICON, DEFAULT_ICON);
        putValue(ACCELERATOR_KEY, ACCELERATOR);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        styles.setSelectedAsDefault();
    }
}
