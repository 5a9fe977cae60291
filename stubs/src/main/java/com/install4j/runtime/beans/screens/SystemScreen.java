// Stand-in for the installer runtime's SystemScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import com.install4j.api.screens.AbstractInstallerOrUninstallerScreen;
import com.install4j.runtime.installer.frontend.components.ProgressDisplay;

import javax.swing.JComponent;
import javax.swing.JPanel;
import java.awt.BorderLayout;

public abstract class SystemScreen extends AbstractInstallerOrUninstallerScreen {
    private JPanel panel;

    @Override
    public JComponent createComponent() {
        panel = new DefaultPanel();
        panel.add(new ProgressDisplay(), BorderLayout.CENTER);
        return panel;
    }

    public static class DefaultPanel extends JPanel {
        public DefaultPanel() {
            super(new BorderLayout());
        }
    }
}
