/*
 * Swing action for the file-set synchronization command: it sets its label, tooltip and icon, and
 * on activation delegates to MergedProjectsView.synchronizeFileSets, which compares the selected
 * merged projects' file sets with this project's. The view enables it only while something is
 * selected.
 */
package com.install4j.gui.views.mergedprojects.actions;

import com.welneria.internal.gui.SimpleAction;
import com.install4j.MessageDialogs;
import com.install4j.gui.views.mergedprojects.MergedProjectsView;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

public class SyncFileSetsAction extends SimpleAction {
    private static final Icon icon = MessageDialogs.loadIcon("fileset_sync_16.png");
    private MergedProjectsView view;

    public SyncFileSetsAction(MergedProjectsView view) {
        this.view = view;
        setActionName("Synchronize File Sets");
        putValue(Action.SHORT_DESCRIPTION, "Check if there are any file sets in the merged project that do not exist in this project");
        putValue(Action.SMALL_ICON, icon);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        view.synchronizeFileSets();
    }
}
