// Stand-in for the desktop tool's SecondGroupedInstallerStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer;

public class SecondGroupedInstallerStep extends javax.swing.JPanel {
    public SecondGroupedInstallerStep(com.install4j.gui.ownerView p0) {}
    public SecondGroupedInstallerStep() {}
}
