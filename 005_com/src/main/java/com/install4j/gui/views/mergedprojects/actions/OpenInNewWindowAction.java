/*
 * Swing action that gives the open-in-new-window command its label, tooltip and icon, and when
 * triggered asks the owning MergedProjectsView to open its selected merged projects. That view
 * also switches the action on and off with the selection.
 */
package com.install4j.gui.views.mergedprojects.actions;

import com.welneria.internal.gui.SimpleAction;
import com.install4j.MessageDialogs;
import com.install4j.gui.views.mergedprojects.MergedProjectsView;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class OpenInNewWindowAction extends SimpleAction {
    private static final Icon icon = MessageDialogs.loadIcon("open_window_16.png");
    private MergedProjectsView view;

    public OpenInNewWindowAction(MergedProjectsView view) {
        this.view = view;
        setActionName("Open in New Window");
        putValue(Action.SHORT_DESCRIPTION, "Open the selected project in a new window");
        putValue(Action.SMALL_ICON, icon);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.openInNewWindow();
    }
}
