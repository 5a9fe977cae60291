// Stand-in for the installer runtime's StandardScreen (not the real runtime; see README, stubs/).
package com.install4j.runtime.wizard;

import javax.swing.JButton;
import javax.swing.JComponent;

public class StandardScreen extends JComponent {
    private final JButton btnForward = new JButton("Next >");
}
