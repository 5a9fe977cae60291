// Stand-in for the desktop tool's ConfigPanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project;

public class ConfigPanel extends javax.swing.JPanel {
    private com.install4j.gui.views.project.files.DistributionTreePanel _getDistributionTreePanel;
    public com.install4j.gui.views.project.files.DistributionTreePanel getDistributionTreePanel() { if (_getDistributionTreePanel == null) _getDistributionTreePanel = new com.install4j.gui.views.project.files.DistributionTreePanel(); return _getDistributionTreePanel; }
}
