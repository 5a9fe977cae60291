// Stand-in for the desktop tool's InstallerGroupStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.group;

public class InstallerGroupStep extends javax.swing.JPanel {
    public InstallerGroupStep(com.install4j.gui.ownerView p0) {}
    public InstallerGroupStep() {}
}
