// Stand-in for the installer runtime's UninstallationScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import javax.swing.JComponent;

/** Shows the progress of the uninstallation. */
public class UninstallationScreen extends SystemScreen {
    @Override
    public JComponent createComponent() {
        return withProgressDisplay(super.createComponent());
    }
}
