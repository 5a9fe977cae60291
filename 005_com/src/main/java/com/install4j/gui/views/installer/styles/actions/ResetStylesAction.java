/*
 * Menu or toolbar action that hands a reset request to the style editor's confirmResetStyles; the
 * constructor only sets the label, tooltip and icon, and the action keeps no state beyond the
 * editor it was given.
 */
package com.install4j.gui.views.installer.styles.actions;

import com.welneria.internal.gui.BaseAction;
import com.install4j.MessageDialogs;
import com.install4j.gui.views.installer.styles.StyleEditor;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

public class ResetStylesAction extends BaseAction {
    private static final Icon RESET_ICON = MessageDialogs.loadIcon("reset_16.png");

    private StyleEditor styles;

    public ResetStylesAction(StyleEditor styles) {
        this.styles = styles;

        setActionName("Reset Styles To Default");
        putValue(SHORT_DESCRIPTION, "Reset the styles in this project to their default");
        putValue(SMALL_ICON, RESET_ICON);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is ignored, and the editor does all of the work.
        styles.confirmResetStyles();
    }
}
