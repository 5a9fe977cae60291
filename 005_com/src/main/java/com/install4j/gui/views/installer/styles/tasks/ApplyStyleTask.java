/*
 * Undoable command that switches the editor's default style. Execute applies one style name and
 * undo applies another, both through StyleEditor.setDefaultStyle. For undo to restore the previous
 * state, the caller must pass the earlier default as undoName.
 */
package com.install4j.gui.views.installer.styles.tasks;

import com.exe4j.command.UndoableCommand;
import com.exe4j.command.CommandHistory;
import com.exe4j.command.CommandExecutor;
import com.install4j.gui.views.installer.styles.StyleEditor;

public class ApplyStyleTask extends UndoableCommand {

    private final String applyName;
    private final String undoName;
    private final StyleEditor styles;

    /**
     * The editor goes to the superclass and is also kept here. requiresUserInput is forwarded
     * unchanged.
     */
    public ApplyStyleTask(String label, String applyName, String undoName, CommandExecutor executor, StyleEditor styles, CommandHistory undoManager, boolean requiresUserInput) {
        super(label, executor, styles, undoManager, requiresUserInput);
        this.applyName = applyName;
        this.undoName = undoName;
        this.styles = styles;
    }

    @Override
    protected void execute() {
        applyStyle(applyName);
    }

    @Override
    protected void undo() {
        applyStyle(undoName);
    }

    private void applyStyle(String name) {
        styles.setDefaultStyle(name);
    }

}
