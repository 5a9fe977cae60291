/*
 * Action that renames the selected item through its owner Editor. It extends OwnerAction, so the
 * editor is held by the superclass and reached through getOwner() instead of a field. It is bound
 * to R with the menu-shortcut modifier and has a tooltip; its icon is loaded once, in the static
 * block.
 */
package com.install4j.gui.views.installer.beans.actions;

import com.welneria.internal.gui.KeyMasks;
import com.welneria.internal.gui.views.actions.OwnerAction;
import com.install4j.MessageDialogs;
import com.install4j.gui.views.installer.beans.Editor;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public class RenameAction extends OwnerAction<Editor> {

    private static final Icon icon;
    private static final KeyStroke shortcut;

    static {
        icon = MessageDialogs.loadIcon("name_edit_16.png");
        shortcut = KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyMasks.MENU_SHORTCUT);
    }

    public RenameAction(Editor panel) {
        super(panel);
        setActionName("Rename");
        putValue(SHORT_DESCRIPTION, "Rename selected item");
        putValue(SMALL_ICON, icon);
        putValue(ACCELERATOR_KEY, shortcut);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        getOwner().rename();
    }
}
