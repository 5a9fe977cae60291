package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.certificate.CertificateSelectionDialog;
import com.install4j.gui.views.codesigning.CodeSigningView;
import com.welneria.internal.gui.table.model.StringListTable;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class MacPatternsTest {

    /** On the code-signing step, a binary name pattern typed into the patterns dialog's table is kept in the project and shown in the step's field. */
    @Test
    void binaryPatternEnteredInItsTable() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Component[] signing = new Component[1];
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
            window.setVisible(true);
            GeneralSettingsView settings = window.getView(GeneralSettingsView.class);
            signing[0] = settings.getSteps().stream().filter(CodeSigningView.class::isInstance).findFirst().orElseThrow();
            settings.showStep(signing[0]);
            ((AbstractButton) find(signing[0], CodeSigningView.SIGN_MACOS)).doClick();
        });

        SwingUtilities.invokeLater(((AbstractButton) find(signing[0], CodeSigningView.MACOS_BINARIES + CodeSigningView.CHOOSER_BUTTON_SUFFIX))::doClick);
        Window dialog = awaitWindow(CertificateSelectionDialog.class);
        assertNotNull(dialog, "patterns dialog did not open");
        SwingUtilities.invokeAndWait(() -> {
            JTable table = (JTable) find(dialog, StringListTable.TABLE);
            assertEquals("Pattern", table.getColumnName(0));
            assertTrue(table.editCellAt(0, 0));
            ((JTextField) table.getEditorComponent()).setText("*.dylib");
            ((AbstractButton) find(dialog, "okButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals(List.of("*.dylib"), project.getCodeSigningConfig().getMacBinaryPatterns());
        assertEquals("*.dylib", ((JTextField) find(signing[0], CodeSigningView.MACOS_BINARIES)).getText());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(signing[0]).dispose());
    }
}
