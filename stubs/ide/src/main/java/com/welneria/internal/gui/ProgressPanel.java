// Stand-in for the desktop tool's ProgressPanel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

import javax.swing.JPanel;
import javax.swing.JProgressBar;
import java.awt.BorderLayout;

public class ProgressPanel extends JPanel {
    private final JProgressBar bar = new JProgressBar(0, 100);

    public ProgressPanel() {
        super(new BorderLayout());
        bar.setStringPainted(true);
        add(bar, BorderLayout.CENTER);
    }

    /** Reports progress on a panel. */
    public static class Adapter {
        private final ProgressPanel panel;

        public Adapter(ProgressPanel panel) {
            this.panel = panel;
        }

        public void setStatusMessage(String message) {
            panel.bar.setString(message);
        }

        public void setPercentCompleted(int percent) {
            panel.bar.setValue(percent);
        }
    }
}
