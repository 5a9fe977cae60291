// Stand-in for the desktop tool's SecondFilesStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.files;

public class SecondFilesStep extends javax.swing.JPanel {
    public SecondFilesStep(com.install4j.gui.ownerView p0) {}
    public SecondFilesStep() {}
}
