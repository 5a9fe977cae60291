package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.certificate.CertificateDialog;
import com.install4j.gui.views.codesigning.CodeSigningView;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.Arrays;
import java.util.Objects;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class CertificateMenuTest {

    /** The code-signing step's certificate menu opens the certificate dialog; OK stores the certificate and shows it in the row. */
    @Test
    void configureManuallyFromTheCertificateMenu() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        project.getCodeSigningConfig().setSignWindows(true);
        ConfigurationView[] window = new ConfigurationView[1];
        Component[] signing = new Component[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = Install4JApplication.getInstance().openWindow(project);
            window[0].pack();
            window[0].setVisible(true);
            GeneralSettingsView settings = window[0].getView(GeneralSettingsView.class);
            signing[0] = settings.getSteps().stream().filter(CodeSigningView.class::isInstance).findFirst().orElseThrow();
            settings.showStep(signing[0]);
            ((AbstractButton) find(signing[0], CodeSigningView.WINDOWS_KEYSTORE_CERTIFICATE_NAME + CodeSigningView.CHOOSER_BUTTON_SUFFIX)).doClick();
        });
        AbstractButton item = (AbstractButton) Arrays.stream(Window.getWindows()).map(w -> find(w, CodeSigningView.CONFIGURE_MANUALLY))
                .filter(Objects::nonNull).findFirst().orElseThrow();
        SwingUtilities.invokeLater(item::doClick);
        Window dialog = awaitWindow(CertificateDialog.class);
        assertNotNull(dialog, "certificate dialog did not open");
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(dialog, CertificateDialog.SUBJECT_FIELD)).setText("CN=Signer");
            ((JTextField) find(dialog, CertificateDialog.ISSUER_FIELD)).setText("CN=Issuer");
            ((JTextField) find(dialog, CertificateDialog.SERIAL_FIELD)).setText("0A");
            ((AbstractButton) find(dialog, "okButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals("CN=Signer", project.getCodeSigningConfig().getWindowsCertificate().getSubject(false));
        assertTrue(((JTextField) find(signing[0], CodeSigningView.WINDOWS_KEYSTORE_CERTIFICATE_NAME)).getText().contains("Subject=\"CN=Signer\""));
        SwingUtilities.invokeAndWait(window[0]::dispose);
    }
}
