// Stand-in for the installer runtime's WelcomeScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.beans.screens;

import javax.swing.JButton;

public class WelcomeScreen extends SystemScreen {
    private final JButton next = new JButton("Next >");
}
