package com.install4j.gui.views.launchers;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.launcher.Launcher;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.LaunchersView;
import com.install4j.gui.views.common.RenameDialog;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class LauncherRenameTest {

    /** Renaming a launcher in the list opens the rename dialog with its name; OK stores the new name. */
    @Test
    void renameDialogRenamesTheLauncher() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Launcher launcher = new Launcher(project);
        launcher.setName("Server");
        project.getLaunchers().getBeans().add(launcher);
        AtomicBoolean renamed = new AtomicBoolean();
        String[] shownName = new String[1];
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
            window.pack();
            LauncherListModel model = (LauncherListModel) window.getView(LaunchersView.class).getItemModel();
            Timer answer = new Timer(300, e -> {
                for (Window dialog : Window.getWindows()) {
                    if (dialog instanceof RenameDialog && dialog.isShowing()) {
                        JTextField name = (JTextField) find(dialog, RenameDialog.NAME_FIELD_NAME);
                        shownName[0] = name.getText();
                        name.setText("Worker");
                        ((AbstractButton) find(dialog, "okButton")).doClick();
                    }
                }
            });
            answer.setRepeats(false);
            answer.start();
            renamed.set(model.renameItem(0));
            window.dispose();
        });
        assertEquals("Server", shownName[0]);
        assertTrue(renamed.get());
        assertEquals("Worker", launcher.getName(false));
    }

    private static Component find(Component root, String name) {
        if (name.equals(root.getName())) {
            return root;
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                Component found = find(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
