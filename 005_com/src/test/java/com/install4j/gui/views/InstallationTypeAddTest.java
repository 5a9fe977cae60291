package com.install4j.gui.views;

import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.beaninfos.installationtypes.InstallationTypeDialog;
import com.install4j.gui.views.installer.beaninfos.installationtypes.InstallationTypesPanel;
import com.install4j.runtime.beans.screens.InstallationTypeScreen;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class InstallationTypeAddTest {

    /**
     * The installation types customizer, opened from the screen's bean info: two types added through the installation type
     * dialog, the first renamed through it; undo takes back the rename and the second type, redo brings both again.
     */
    @Test
    void addAndEditTypesThroughTheDialogWithUndo() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ConfigurationView window = new ConfigurationView();
        InstallationTypeScreen screen = new InstallationTypeScreen();
        InstallationTypesPanel panel = (InstallationTypesPanel) BeanCustomizers.open(screen, window);

        enterName(panel, "addButton", " Typical ");
        enterName(panel, "addButton", "Full");
        assertEquals(List.of("Typical", "Full"), savedNames(panel, screen));

        JList<?> list = (JList<?>) BeanCustomizers.findWhere(panel, c -> c instanceof JList);
        SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(0));
        enterName(panel, "editButton", "Minimal");
        assertEquals(List.of("Minimal", "Full"), savedNames(panel, screen));

        SwingUtilities.invokeAndWait(window.getUndoManager()::undo);
        assertEquals(List.of("Typical", "Full"), savedNames(panel, screen));
        SwingUtilities.invokeAndWait(window.getUndoManager()::undo);
        assertEquals(List.of("Typical"), savedNames(panel, screen));
        SwingUtilities.invokeAndWait(window.getUndoManager()::redo);
        SwingUtilities.invokeAndWait(window.getUndoManager()::redo);
        assertEquals(List.of("Minimal", "Full"), savedNames(panel, screen));
        window.dispose();
    }

    private static void enterName(InstallationTypesPanel panel, String buttonName, String name) throws Exception {
        SwingUtilities.invokeLater(((AbstractButton) find(panel, buttonName))::doClick);
        Window dialog = awaitWindow(InstallationTypeDialog.class);
        assertNotNull(dialog, "installation type dialog did not open");
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(dialog, InstallationTypeDialog.NAME_FIELD_NAME)).setText(name);
            ((AbstractButton) find(dialog, "okButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static List<String> savedNames(InstallationTypesPanel panel, InstallationTypeScreen screen) {
        panel.stopEditing();
        return screen.getInstallationTypeConfigs().stream().map(InstallationTypeConfig::getName).toList();
    }
}
