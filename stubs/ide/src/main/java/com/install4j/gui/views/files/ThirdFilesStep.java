// Stand-in for the desktop tool's ThirdFilesStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.files;

public class ThirdFilesStep extends javax.swing.JPanel {
    public ThirdFilesStep(com.install4j.gui.ownerView p0) {}
    public ThirdFilesStep() {}
}
