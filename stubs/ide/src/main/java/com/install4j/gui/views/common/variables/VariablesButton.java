// Stand-in for the desktop tool's VariablesButton (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.variables;

public class VariablesButton extends javax.swing.JButton {
    public VariablesButton(javax.swing.JTextArea p0, com.install4j.gui.ownerView p1) {}
    public VariablesButton() {}
}
