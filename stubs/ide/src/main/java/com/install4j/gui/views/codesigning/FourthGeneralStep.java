// Stand-in for the desktop tool's FourthGeneralStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.codesigning;

public class FourthGeneralStep extends javax.swing.JPanel {
    public FourthGeneralStep(com.install4j.gui.ownerView p0) {}
    public FourthGeneralStep() {}
}
