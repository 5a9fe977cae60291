// Stand-in for the desktop tool's ComponentPanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.components;

public class ComponentPanel extends javax.swing.JPanel {
    public java.util.List<com.install4j.config.components.InstallationComponent> getInstallationComponents() { return new java.util.ArrayList<>(); }
}
