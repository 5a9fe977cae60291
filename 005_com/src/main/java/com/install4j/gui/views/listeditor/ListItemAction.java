/*
 * Swing action for EditableListPanel that stores its text, description, icons, accelerator,
 * toolbar text and component name as action values. Each time it fires, it sends the owner a new
 * ActionEvent with itself as source and a null command, so the owner tells the actions apart by
 * identity.
 */
package com.install4j.gui.views.listeditor;

import com.welneria.internal.gui.BaseAction;

import java.awt.event.ActionEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public class ListItemAction extends BaseAction {
    private EditableListPanel owner;

    public ListItemAction(EditableListPanel owner, Icon smallIcon, Icon largeIcon, String text, String description,
                          Object toolbarText, KeyStroke accelerator, String name) {
        this.owner = owner;

        setActionText(text);
        putValue(SHORT_DESCRIPTION, description);
        putValue(SMALL_ICON, smallIcon);
        putValue("largeIcon", largeIcon);
        putValue(ACCELERATOR_KEY, accelerator);
        putValue("toolbarText", toolbarText);
        putValue("componentName", name);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        owner.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
    }

}
