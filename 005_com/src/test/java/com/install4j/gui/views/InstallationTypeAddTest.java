package com.install4j.gui.views;

import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.beaninfos.installationtypes.InstallationTypeDialog;
import com.install4j.gui.views.installer.beaninfos.installationtypes.InstallationTypesPanel;
import com.install4j.gui.views.installer.core.InstallerContext;
import com.install4j.runtime.beans.screens.InstallationTypeScreen;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class InstallationTypeAddTest {

    /** The installation types panel's add button opens the installation type dialog; OK adds the named type to the screen. */
    @Test
    void addTypeThroughItsDialog() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ConfigurationView window = new ConfigurationView();
        InstallationTypesPanel panel = new InstallationTypesPanel(new InstallerContext());
        panel.setParentWindow(window);
        InstallationTypeScreen screen = new InstallationTypeScreen();
        screen.setInstallationTypeConfigs(new ArrayList<>());
        panel.setObject(screen);
        window.getContentPane().add(panel);
        window.pack();

        SwingUtilities.invokeLater(((AbstractButton) find(panel, "addButton"))::doClick);
        Window dialog = awaitWindow(InstallationTypeDialog.class);
        assertNotNull(dialog, "installation type dialog did not open");
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(dialog, InstallationTypeDialog.NAME_FIELD_NAME)).setText(" Typical ");
            ((AbstractButton) find(dialog, "okButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });

        panel.stopEditing();
        List<InstallationTypeConfig> types = screen.getInstallationTypeConfigs();
        assertEquals(1, types.size());
        assertEquals("Typical", types.get(0).getName());
        window.dispose();
    }
}
