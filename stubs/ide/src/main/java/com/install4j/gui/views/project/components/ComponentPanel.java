// Stand-in for the desktop tool's ComponentPanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.components;

public class ComponentPanel extends javax.swing.JPanel {
    private java.util.List<com.install4j.config.components.InstallationComponent> _getInstallationComponents;
    public java.util.List<com.install4j.config.components.InstallationComponent> getInstallationComponents() { if (_getInstallationComponents == null) _getInstallationComponents = new java.util.ArrayList<>(); return _getInstallationComponents; }
}
