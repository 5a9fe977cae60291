// Stand-in for the desktop tool's SeventhGeneralStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.codesigning;

public class SeventhGeneralStep extends javax.swing.JPanel {
    public SeventhGeneralStep(com.install4j.gui.ownerView p0) {}
    public SeventhGeneralStep() {}
}
