// Stand-in for the desktop tool's InsetsChooserPanel (framework not in the tree; see README, stubs/ide).
package com.jidesoft.combobox;

public class InsetsChooserPanel extends javax.swing.JPanel {
    public InsetsChooserPanel(javax.swing.Action p0, javax.swing.Action p1) {}
    protected javax.swing.JSpinner createSpinner(javax.swing.SpinnerModel p0) { return new javax.swing.JSpinner(); }
    protected void initComponents() {}
    protected void prepareSelectedObject() {}
    public InsetsChooserPanel() {}
}
