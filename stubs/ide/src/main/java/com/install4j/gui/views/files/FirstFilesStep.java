// Stand-in for the desktop tool's FirstFilesStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.files;

public class FirstFilesStep extends javax.swing.JPanel {
    public FirstFilesStep(com.install4j.gui.ownerView p0) {}
    public FirstFilesStep() {}
}
