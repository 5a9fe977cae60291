// Stand-in for the desktop tool's ThirdGroupedInstallerStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer;

public class ThirdGroupedInstallerStep extends javax.swing.JPanel {
    public ThirdGroupedInstallerStep(com.install4j.gui.ownerView p0) {}
    public ThirdGroupedInstallerStep() {}
}
