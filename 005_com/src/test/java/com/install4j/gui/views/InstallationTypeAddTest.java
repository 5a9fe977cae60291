package com.install4j.gui.views;

import com.install4j.config.ProjectConfig;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.group.InstallerGroupStep;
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
import java.util.ArrayList;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static com.install4j.gui.views.MainWindowTest.pressKey;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class InstallationTypeAddTest {

    /**
     * From the main window: an installation type screen added from "Add", its customizer opened from the sheet; two types
     * added through the installation type dialog (a third canceled, which adds nothing), the first renamed through it; Ctrl+Z takes back the rename and the
     * second type, Ctrl+Y and Ctrl+Shift+Z bring both again; OK keeps them in the screen, where Ctrl+Z in the main window
     * takes back the rename again.
     */
    @Test
    void addAndEditTypesThroughTheDialogWithUndo() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        ConfigurationView window = InstallerStepTest.open(project);
        InstallerGroupStep step = InstallerStepTest.showStep(window, InstallerGroupStep.class);
        InstallationTypesPanel panel = (InstallationTypesPanel) BeanCustomizers.addAndCustomize(step, "addSCREEN", InstallationTypeScreen.class);
        InstallationTypeScreen screen = (InstallationTypeScreen) project.getBeanConfigs(InstallerGroupStep.BEANS_PATH).get(0).getBean();

        enterName(panel, "addButton", " Typical ");
        enterName(panel, "addButton", "Full");
        JList<?> list = (JList<?>) find(panel, c -> c instanceof JList);
        enterName(panel, "addButton", "Not Wanted", "cancelButton");
        assertEquals(List.of("Typical", "Full"), shown(list), "Cancel after an earlier OK adds nothing");
        SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(0));
        List<String> namesWhenChanged = new ArrayList<>();
        panel.addPropertyChangeListener(e -> {
            if ("installationTypes".equals(e.getPropertyName())) {
                namesWhenChanged.add(shown(list).get(0));
            }
        });
        enterName(panel, "editButton", "Minimal");
        assertEquals(List.of("Minimal", "Full"), shown(list));
        assertEquals(List.of("Minimal"), namesWhenChanged, "the change is told once the new name is set");

        Window dialog = SwingUtilities.getWindowAncestor(panel);
        pressKey(dialog, "ctrl Z");
        assertEquals(List.of("Typical", "Full"), shown(list));
        pressKey(dialog, "ctrl Z");
        assertEquals(List.of("Typical"), shown(list));
        pressKey(dialog, "ctrl Y");
        pressKey(dialog, "ctrl shift Z");
        assertEquals(List.of("Minimal", "Full"), shown(list));
        BeanCustomizers.ok(panel);
        assertEquals(List.of("Minimal", "Full"), screen.getInstallationTypeConfigs().stream().map(InstallationTypeConfig::getName).toList());

        pressKey(window, "ctrl Z");
        assertEquals("Typical", screen.getInstallationTypeConfigs().get(0).getName());
        SwingUtilities.invokeAndWait(window::dispose);
    }

    private static void enterName(InstallationTypesPanel panel, String buttonName, String name) throws Exception {
        enterName(panel, buttonName, name, "okButton");
    }

    private static void enterName(InstallationTypesPanel panel, String buttonName, String name, String dialogButton) throws Exception {
        SwingUtilities.invokeLater(((AbstractButton) find(panel, buttonName))::doClick);
        Window dialog = awaitWindow(InstallationTypeDialog.class);
        assertNotNull(dialog, "installation type dialog did not open");
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(dialog, InstallationTypeDialog.NAME_FIELD_NAME)).setText(name);
            ((AbstractButton) find(dialog, dialogButton)).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
    }

    private static List<String> shown(JList<?> list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            names.add(((InstallationTypeConfig) list.getModel().getElementAt(i)).getName());
        }
        return names;
    }
}
