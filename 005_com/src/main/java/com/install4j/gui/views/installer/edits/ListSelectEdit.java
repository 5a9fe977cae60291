/*
 * Undoable replacement of the list held by a Settings object: each direction hands one of the two
 * stored lists to setSettings and then updates the page so it shows the change. applyEdit installs
 * the list passed as oldSettings and revertEdit the list passed as newSettings.
 */
package com.install4j.gui.views.installer.edits;

import com.exe4j.undo.ComponentEdit;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.UndoHandler;
import com.install4j.config.settings.Setting;
import com.install4j.config.settings.Settings;
import com.install4j.gui.views.installer.pages.Page;

import java.util.List;

import javax.swing.JButton;

public class ListSelectEdit extends ComponentEdit {

    private final Settings settings;
    /**
     * Both lists are held by reference, so later changes the caller makes to them show up when the
     * edit is applied or reverted.
     */
    private final List<Setting> oldSettings;
    private final List<Setting> newSettings;

    private Page page;

    public ListSelectEdit(Settings settings, List<Setting> oldSettings, List<Setting> newSettings, Page page, JButton button, EditContext state, String undoPresentationName, UndoHandler undoManager) {
        super(undoPresentationName, state, button, undoManager);
        this.settings = settings;
        this.oldSettings = oldSettings;
        this.newSettings = newSettings;
        this.page = page;
    }

    @Override
    protected void applyEdit() {
        applyList(oldSettings);
    }

    @Override
    protected void revertEdit() {
        applyList(newSettings);
    }

    /**
     * The parameter shadows the field, hence this.settings for the target; page.update runs after
     * setSettings so it sees the list just installed.
     */
    private void applyList(List<Setting> settings) {
        this.settings.setSettings(settings);
        page.update();
    }
}
