package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.media.MediaFileConfig;
import com.install4j.gui.ConfigurationView;
import org.junit.jupiter.api.Test;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class MediaAddTest {

    /** Shown, the media step puts its menu in the window's menu bar; its New item asks for the media file's name and the project keeps it. */
    @Test
    void newMediaFileFromTheStepsMenu() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        ConfigurationView[] window = new ConfigurationView[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = Install4JApplication.getInstance().openWindow(project);
            window[0].setVisible(true);
            ((JTabbedPane) window[0].getContentPane().getComponent(0)).setSelectedComponent(window[0].getView(MediaView.class));
        });
        JMenu menu = window[0].getJMenuBar().getMenu(0);
        assertEquals("Media", menu.getText());
        assertEquals("New Media file", menu.getItem(0).getText());

        SwingUtilities.invokeLater(menu.getItem(0)::doClick);
        Window dialog = awaitWindow(JDialog.class);
        assertNotNull(dialog, "name of the media file not asked for");
        SwingUtilities.invokeAndWait(() -> {
            JTextField name = field(((JDialog) dialog).getContentPane());
            name.setText("Windows 64-bit");
            name.postActionEvent();
            ((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, name)).setValue(JOptionPane.OK_OPTION);
        });
        SwingUtilities.invokeAndWait(() -> { });

        List<MediaFileConfig> media = project.getMediaFiles().getEntries();
        assertEquals(1, media.size());
        assertEquals("Windows 64-bit", media.get(0).getName());
        assertTrue(window[0].getView(MediaView.class).validateInput());
        window[0].dispose();
    }

    private static JTextField field(Container root) {
        for (Component child : root.getComponents()) {
            JTextField found = child instanceof JTextField ? (JTextField) child : child instanceof Container ? field((Container) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
