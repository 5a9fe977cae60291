/*
 * Undoable command that replaces the editor's style list with the given configurations, sets the
 * named default and refreshes the style view; undo hands the work to the editor's resetStyles.
 */
package com.install4j.gui.views.installer.styles.tasks;

import com.exe4j.command.UndoableCommand;
import com.exe4j.command.CommandHistory;
import com.exe4j.command.CommandExecutor;
import com.install4j.api.styles.Style;
import com.install4j.gui.views.installer.styles.StyleEditor;

import java.util.List;

public class ResetStylesTask extends UndoableCommand {

    private List<Style> configs;
    private String styleName;
    private StyleEditor styles;

    public ResetStylesTask(List<Style> configs, String styleName, CommandExecutor executor, StyleEditor styles, CommandHistory undoManager) {
        super("Reset styles to default", executor, styles, undoManager);
        this.configs = configs;
        this.styleName = styleName;
        this.styles = styles;
    }

    @Override
    protected void execute() {
        // The styles are installed before the default name is set, and the view is refreshed only
        // after both changes.
        styles.getStyleRegistry().setStyles(configs);
        styles.setDefaultStyle(styleName);
        styles.getStyleView().refresh();
    }

    @Override
    protected void undo() {
        // Undo does not use configs or styleName; it relies entirely on the editor.
        styles.resetStyles();
    }

}
