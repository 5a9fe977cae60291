package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.codesigning.CodeSigningView;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.nameApplication;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class CodeSigningFileChooserTest {

    /** The PKCS #12 row's chooser button opens a file chooser in the last directory; the file chosen there goes to the project. */
    @Test
    void chosenFileFillsTheRow(@TempDir Path dir) throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        File keyStore = Files.createFile(dir.resolve("sign.p12")).toFile();
        ProjectConfig project = new ProjectConfig();
        nameApplication(project);
        ConfigurationView[] window = new ConfigurationView[1];
        Component[] signing = new Component[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = Install4JApplication.getInstance().openWindow(project);
            window[0].setLastDirectory(dir.toFile());
            window[0].pack();
            window[0].setVisible(true);
            GeneralSettingsView settings = window[0].getView(GeneralSettingsView.class);
            signing[0] = settings.getSteps().stream().filter(CodeSigningView.class::isInstance).findFirst().orElseThrow();
            settings.showStep(signing[0]);
        });
        AbstractButton button = (AbstractButton) find(signing[0], CodeSigningView.WINDOWS_PKCS12 + CodeSigningView.CHOOSER_BUTTON_SUFFIX);
        SwingUtilities.invokeLater(button::doClick);
        Window dialog = awaitWindow(w -> find(w, JFileChooser.class::isInstance) != null);
        assertNotNull(dialog, "no file chooser opened");
        JFileChooser shown = (JFileChooser) find(dialog, JFileChooser.class::isInstance);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(dir.toFile(), shown.getCurrentDirectory());
            shown.setSelectedFile(keyStore);
            shown.approveSelection();
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(keyStore.toString(), project.getCodeSigningConfig().getWindowsPkcs12File(false));
        SwingUtilities.invokeAndWait(window[0]::dispose);
    }
}
