// Stand-in for the installer runtime's InstallationScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import javax.swing.JComponent;

/** Shows the progress of the installation. */
public class InstallationScreen extends SystemScreen {
    @Override
    public JComponent createComponent() {
        return withProgressDisplay(super.createComponent());
    }
}
