// Stand-in for the desktop tool's FourthFilesStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.files;

public class FourthFilesStep extends javax.swing.JPanel {
    public FourthFilesStep(com.install4j.gui.ownerView p0) {}
    public FourthFilesStep() {}
}
