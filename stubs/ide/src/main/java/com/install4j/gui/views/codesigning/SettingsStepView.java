// Stand-in for the desktop tool's SettingsStepView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.codesigning;

public class SettingsStepView extends javax.swing.JPanel {
    public void modified() {}
    private final com.install4j.gui.ownerView frame;
    public SettingsStepView(com.install4j.gui.ownerView frame) { super(new net.miginfocom.swing.MigLayout("fill")); this.frame = frame; }
    public com.install4j.gui.ownerView getFrame() { return frame; }
}
