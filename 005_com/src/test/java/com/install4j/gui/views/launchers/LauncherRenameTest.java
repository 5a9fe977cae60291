package com.install4j.gui.views.launchers;

import com.install4j.config.ProjectConfig;
import com.install4j.gui.views.common.RenameDialog;
import com.install4j.gui.views.listeditor.EditableListPanel;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.answerMessage;
import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static com.install4j.gui.views.launchers.LaunchersViewTest.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class LauncherRenameTest {

    /** Rename on a launcher's cell opens the rename dialog with its name; a name another launcher has is refused, a free one is stored. */
    @Test
    void renameDialogRenamesTheLauncherOfTheCell() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        JList<Object> list = openLaunchers(project);
        newLauncher(list, "Server");
        newLauncher(list, "Client");

        SwingUtilities.invokeLater(() -> clickMenuItem(list, 1, EditableListPanel.RENAME_ITEM));
        Window dialog = awaitWindow(RenameDialog.class);
        assertNotNull(dialog, "rename dialog did not open");
        JTextField name = (JTextField) find(dialog, RenameDialog.NAME_FIELD_NAME);
        assertEquals("Server", name.getText());
        SwingUtilities.invokeLater(() -> {
            name.setText("Client");
            ((AbstractButton) find(dialog, "okButton")).doClick();
        });
        assertEquals("This name already exists. Please enter a different name", answerMessage("OK"));
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(dialog.isShowing());
            name.setText("Worker");
            ((AbstractButton) find(dialog, "okButton")).doClick();
        });
        awaitNames(project, List.of("Worker", "Client"));
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(list).dispose());
    }
}
