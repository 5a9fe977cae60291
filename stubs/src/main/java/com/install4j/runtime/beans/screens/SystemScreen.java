// Stand-in for the installer runtime's SystemScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import com.install4j.api.screens.AbstractInstallerOrUninstallerScreen;
import com.install4j.runtime.installer.frontend.components.ProgressDisplay;

import javax.swing.JComponent;
import javax.swing.JPanel;
import java.awt.BorderLayout;

/** A screen of the runtime's own: its panel holds what the screen shows (see the subclasses). */
public abstract class SystemScreen extends AbstractInstallerOrUninstallerScreen {
    private JPanel panel;

    @Override
    public JComponent createComponent() {
        panel = new DefaultPanel();
        return panel;
    }

    /** The panel with a progress display at its center, as the installation and uninstallation screens show it. */
    protected static JComponent withProgressDisplay(JComponent panel) {
        panel.add(new ProgressDisplay(), BorderLayout.CENTER);
        return panel;
    }

    public static class DefaultPanel extends JPanel {
        public DefaultPanel() {
            super(new BorderLayout());
        }
    }
}
