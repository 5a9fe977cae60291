// Stand-in for the desktop tool's SecondInstallerStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer;

public class SecondInstallerStep extends javax.swing.JPanel {
    public SecondInstallerStep(com.install4j.gui.ownerView p0) {}
    public SecondInstallerStep() {}
}
