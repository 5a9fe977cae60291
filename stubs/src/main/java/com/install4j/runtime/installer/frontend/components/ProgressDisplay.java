// Stand-in for the installer runtime's ProgressDisplay (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.frontend.components;

import javax.swing.JComponent;

public class ProgressDisplay extends JComponent {
    public void setTextLinesEnabled(boolean enabled) {
    }

    public void setDetailVisible(boolean visible) {
    }
}
