// Stand-in for the desktop tool's FirstFilesStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.files;

/** The distribution tree: the files of the project (the window's config panel, which the component pages read). */
public class FirstFilesStep extends javax.swing.JPanel {
    public FirstFilesStep(com.install4j.gui.ownerView frame) {
        super(new java.awt.BorderLayout());
        com.install4j.gui.views.project.ConfigPanel configPanel = new com.install4j.gui.views.project.ConfigPanel();
        frame.putView(com.install4j.gui.views.project.ConfigPanel.class, configPanel);
        add(configPanel.getDistributionTreePanel());
    }
    public FirstFilesStep() {}
}
