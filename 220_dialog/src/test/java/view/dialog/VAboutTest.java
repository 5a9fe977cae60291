package view.dialog;

import org.junit.jupiter.api.Test;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/** Needs a display: runs where DISPLAY is set (e.g. under xvfb-run), else it is skipped. */
class VAboutTest {

    @Test
    void aboutDialogShowsBannerAndVersions() throws Exception {
        if (System.getenv("DISPLAY") != null) {
            System.setProperty("java.awt.headless", "false");
        }
        assumeFalse(GraphicsEnvironment.isHeadless());
        VAbout[] about = new VAbout[1];
        SwingUtilities.invokeAndWait(() -> about[0] = new VAbout(null));
        // modal: setVisible returns only once the dialog is closed, so the event thread shows it later
        SwingUtilities.invokeLater(() -> about[0].setVisible(true));
        try {
            for (int i = 0; i < 200 && !about[0].isShowing(); i++) {
                Thread.sleep(50);
            }
            assertTrue(about[0].isShowing());
            Map<Integer, String> rows = new TreeMap<>();
            SwingUtilities.invokeAndWait(() -> collect(about[0].getContentPane(), rows));
            assertEquals(List.of("banner 360", "akisp11 version : 3.0.1", "Akia version : 6.7.6"), new ArrayList<>(rows.values()));
            assertEquals("About", about[0].getTitle());
        } finally {
            SwingUtilities.invokeAndWait(about[0]::dispose);
        }
    }

    /** The texts of the showing labels by their row on the screen, left to right. */
    private static void collect(Container container, Map<Integer, String> rows) {
        for (var c : container.getComponents()) {
            if (c instanceof JLabel && c.isShowing()) {
                JLabel label = (JLabel) c;
                String text = label.getIcon() != null ? "banner " + label.getIcon().getIconWidth() : label.getText();
                rows.merge(label.getLocationOnScreen().y + label.getHeight() / 2, text, (left, right) -> left + " " + right);
            } else if (c instanceof Container) {
                collect((Container) c, rows);
            }
        }
    }
}
