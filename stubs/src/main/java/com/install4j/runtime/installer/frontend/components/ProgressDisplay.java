// Stand-in for the installer runtime's ProgressDisplay (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.frontend.components;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/** The progress of an installation or uninstallation: a status line, a detail line and a progress bar. */
public class ProgressDisplay extends JComponent {
    private final JLabel status = new JLabel(" ");
    private final JLabel detail = new JLabel(" ");

    public ProgressDisplay() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(status);
        add(detail);
        add(new JProgressBar());
    }

    public void setTextLinesEnabled(boolean enabled) {
        status.setVisible(enabled);
        detail.setVisible(enabled);
    }

    public void setDetailVisible(boolean visible) {
        detail.setVisible(visible);
    }
}
