// Stand-in for the desktop tool's InsetsChooserPanel (framework not in the tree; see README, stubs/ide).
package com.jidesoft.combobox;

public class InsetsChooserPanel extends javax.swing.JPanel {
    public InsetsChooserPanel(javax.swing.Action p0, javax.swing.Action p1) {}
    private javax.swing.JSpinner _createSpinner;
    protected javax.swing.JSpinner createSpinner(javax.swing.SpinnerModel p0) { if (_createSpinner == null) _createSpinner = new javax.swing.JSpinner(); return _createSpinner; }
    protected void initComponents() {}
    protected void prepareSelectedObject() {}
    public InsetsChooserPanel() {}
}
