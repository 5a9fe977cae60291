// Stand-in for the installer runtime's SystemScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import com.install4j.api.screens.AbstractInstallerOrUninstallerScreen;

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

    public static class DefaultPanel extends JPanel {
        public DefaultPanel() {
            super(new BorderLayout());
        }
    }
}
