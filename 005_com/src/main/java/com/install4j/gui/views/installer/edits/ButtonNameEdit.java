/*
 * Undoable rename of a Config: applying records the config's current name and sets the new one,
 * reverting puts the recorded name back, and both changes are followed by a Refresher refresh so
 * the view shows the result.
 */
package com.install4j.gui.views.installer.edits;

import com.exe4j.undo.ComponentEdit;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.config.model.Config;
import com.install4j.gui.views.installer.ui.Refresher;

import javax.swing.JButton;

public class ButtonNameEdit extends ComponentEdit {

    private Config config;
    private String name;
    private Refresher refresher;
    /**
     * Captured in applyEdit rather than in the constructor, so revertEdit restores whatever name
     * was current when the edit was last applied; it is null until applyEdit has run once.
     */
    private String previousName;

    public ButtonNameEdit(Config config, String name, JButton button, EditContext state, Refresher refresher, String undoPresentationName, UndoHandler undoManager, boolean primary) {
        super(undoPresentationName, state, button, undoManager, primary);
        this.config = config;
        this.name = name;
        this.refresher = refresher;
    }

    @Override
    protected void applyEdit() {
        previousName = config.getName();
        applyName(name);
    }

    @Override
    protected void revertEdit() {
        applyName(previousName);
    }

    /**
     * Shared by apply and revert so that every name change is followed by a refresh.
     */
    private void applyName(String name) {
        config.setName(name);
        refresher.refresh();
    }

}
