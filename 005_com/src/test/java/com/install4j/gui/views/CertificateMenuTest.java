package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.signing.SigningMode;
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

import static com.install4j.gui.views.MainWindowTest.nameApplication;
import static com.install4j.gui.views.MainWindowTest.answerMessage;
import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static com.install4j.gui.views.MainWindowTest.pressKey;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class CertificateMenuTest {

    /**
     * The code-signing step's certificate menu: the certificate dialog's OK stores the certificate
     * and shows it in the row; Clear asks first (Cancel keeps it, Proceed clears it) and undo
     * brings it back; Select From Keystore tells that the Windows keystore is only on Windows.
     */
    @Test
    void configureClearAndUndoFromTheCertificateMenu() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        nameApplication(project);
        project.getCodeSigningConfig().setSignWindows(true);
        project.getCodeSigningConfig().setWindowsMode(SigningMode.WINDOWS);
        ConfigurationView[] window = new ConfigurationView[1];
        Component[] signing = new Component[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = Install4JApplication.getInstance().openWindow(project);
            window[0].pack();
            window[0].setVisible(true);
            GeneralSettingsView settings = window[0].getView(GeneralSettingsView.class);
            signing[0] = settings.getSteps().stream().filter(CodeSigningView.class::isInstance).findFirst().orElseThrow();
            settings.showStep(signing[0]);
        });
        JTextField field = (JTextField) find(signing[0], CodeSigningView.WINDOWS_KEYSTORE_CERTIFICATE_NAME);
        clickMenuItem(signing[0], CodeSigningView.CONFIGURE_MANUALLY);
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
        assertTrue(field.getText().contains("Subject=\"CN=Signer\""));

        clickMenuItem(signing[0], CodeSigningView.CLEAR_CERTIFICATE);
        assertEquals("Really clear the certificate configuration?", answerMessage("Cancel"));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("CN=Signer", project.getCodeSigningConfig().getWindowsCertificate().getSubject(false));

        clickMenuItem(signing[0], CodeSigningView.CLEAR_CERTIFICATE);
        answerMessage("Proceed");
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(project.getCodeSigningConfig().getWindowsCertificate().isEmpty());
        assertEquals("", field.getText());

        pressKey(window[0], "ctrl Z");
        assertEquals("CN=Issuer", project.getCodeSigningConfig().getWindowsCertificate().getIssuer(false));
        assertEquals("0A", project.getCodeSigningConfig().getWindowsCertificate().getSerial(false));
        assertTrue(field.getText().contains("Subject=\"CN=Signer\""));

        clickMenuItem(signing[0], CodeSigningView.SELECT_FROM_KEYSTORE);
        assertTrue(answerMessage("OK").contains("can only be selected and used on Windows machines"));
        SwingUtilities.invokeAndWait(window[0]::dispose);
    }

    /** Opens the certificate row's menu and clicks the named item (later, as it may open a modal dialog). */
    private static void clickMenuItem(Component signing, String item) throws Exception {
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(signing, CodeSigningView.WINDOWS_KEYSTORE_CERTIFICATE_NAME + CodeSigningView.CHOOSER_BUTTON_SUFFIX)).doClick());
        AbstractButton menuItem = (AbstractButton) Arrays.stream(Window.getWindows()).map(w -> find(w, item))
                .filter(Objects::nonNull).findFirst().orElseThrow();
        SwingUtilities.invokeLater(menuItem::doClick);
    }
}
