// Stand-in for the installer runtime's InstallationScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import com.install4j.runtime.installer.frontend.components.ProgressDisplay;

import javax.swing.JComponent;
import java.awt.BorderLayout;

/** Shows the progress of the installation. */
public class InstallationScreen extends SystemScreen {
    @Override
    public JComponent createComponent() {
        JComponent panel = super.createComponent();
        panel.add(new ProgressDisplay(), BorderLayout.CENTER);
        return panel;
    }
}
