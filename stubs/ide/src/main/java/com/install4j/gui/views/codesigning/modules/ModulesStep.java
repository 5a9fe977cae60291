// Stand-in for the desktop tool's ModulesStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.codesigning.modules;

public class ModulesStep extends javax.swing.JPanel {
    public ModulesStep(com.install4j.gui.ownerView p0) {}
    public ModulesStep() {}
}
