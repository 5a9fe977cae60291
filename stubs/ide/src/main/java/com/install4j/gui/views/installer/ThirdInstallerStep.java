// Stand-in for the desktop tool's ThirdInstallerStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer;

public class ThirdInstallerStep extends javax.swing.JPanel {
    public ThirdInstallerStep(com.install4j.gui.ownerView p0) {}
    public ThirdInstallerStep() {}
}
