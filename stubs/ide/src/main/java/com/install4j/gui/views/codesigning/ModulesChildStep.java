// Stand-in for the desktop tool's ModulesChildStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.codesigning;

public class ModulesChildStep extends javax.swing.JPanel {
    public ModulesChildStep(com.install4j.gui.ownerView p0) {}
    public ModulesChildStep() {}
}
