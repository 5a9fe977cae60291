// Stand-in for the desktop tool's VariablesPanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.variables.compiler;

public class VariablesPanel extends javax.swing.JPanel {
    public VariablesPanel(com.install4j.gui.ownerView p0, com.install4j.gui.views.ConfigurationStep p1, com.install4j.gui.views.ConfigurationStep p2) {}
    public <R> R getTable() { return null; }
    public void loadValues(boolean p0) {}
    public void refresh() {}
    public void saveValues() {}
    public VariablesPanel() {}
}
