package view.dialog;

import org.junit.jupiter.api.Test;

import javax.swing.JLabel;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/** Needs a display: runs where DISPLAY is set (e.g. under xvfb-run), else it is skipped. */
class VAboutTest {

    @Test
    void aboutDialogShowsBannerAndVersions() {
        if (System.getenv("DISPLAY") != null) {
            System.setProperty("java.awt.headless", "false");
        }
        assumeFalse(GraphicsEnvironment.isHeadless());
        VAbout about = new VAbout(null);
        List<String> texts = new ArrayList<>();
        collect(about.getContentPane(), texts);
        assertEquals(List.of("akisp11 version :", "3.0.1", "Akia version :", "6.7.6", "banner 360"), texts);
        assertEquals("About", about.getTitle());
        about.dispose();
    }

    private static void collect(Container container, List<String> texts) {
        for (var c : container.getComponents()) {
            if (c instanceof JLabel) {
                JLabel label = (JLabel) c;
                texts.add(label.getIcon() != null ? "banner " + label.getIcon().getIconWidth() : label.getText());
            } else if (c instanceof Container) {
                collect((Container) c, texts);
            }
        }
    }
}
