package com.install4j.gui.views.certificate;

import com.install4j.config.signing.CertificateConfig;
import com.install4j.config.signing.CertificateSelectionMode;
import com.install4j.gui.ConfigurationView;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import java.awt.GraphicsEnvironment;

import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class CertificateDialogTest {

    /** The dialog shows the configured certificate; OK in serial mode stores the fields and clears the label. */
    @Test
    void showsAndStoresSerialSelection() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        CertificateConfig config = new CertificateConfig();
        config.setSelectionMode(CertificateSelectionMode.SERIAL);
        config.setSubject("CN=Old");
        config.setIssuer("CN=Issuer");
        config.setSerial("0A");
        config.setLabel("old label");
        ConfigurationView window = new ConfigurationView();
        CertificateDialog dialog = new CertificateDialog(window, config, true);

        JTextField subject = (JTextField) find(dialog, CertificateDialog.SUBJECT_FIELD);
        assertEquals("CN=Old", subject.getText());
        assertEquals("0A", ((JTextField) find(dialog, CertificateDialog.SERIAL_FIELD)).getText());
        subject.setText(" CN=New ");
        ((AbstractButton) find(dialog, "okButton")).doClick();

        assertFalse(dialog.isCanceled());
        assertEquals("CN=New", config.getSubject(false));
        assertEquals("", config.getLabel(false));
        window.dispose();
    }
}
