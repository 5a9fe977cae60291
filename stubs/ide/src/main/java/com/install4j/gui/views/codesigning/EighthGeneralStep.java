// Stand-in for the desktop tool's EighthGeneralStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.codesigning;

public class EighthGeneralStep extends javax.swing.JPanel {
    public EighthGeneralStep(com.install4j.gui.ownerView p0) {}
    public EighthGeneralStep() {}
}
