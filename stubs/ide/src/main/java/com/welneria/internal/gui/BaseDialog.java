// Stand-in for the desktop tool's BaseDialog (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class BaseDialog extends javax.swing.JDialog implements java.awt.event.ActionListener {
    public BaseDialog(com.install4j.gui.ownerView p0) { super(p0);}
    protected void addListeners() {}
    protected void createComponents() {}
    private javax.swing.JComponent _createContent;
    protected javax.swing.JComponent createContent() { if (_createContent == null) _createContent = new javax.swing.JPanel(); return _createContent; }
    private javax.swing.JComponent _createContentPanel;
    protected javax.swing.JComponent createContentPanel() { if (_createContentPanel == null) _createContentPanel = new javax.swing.JPanel(); return _createContentPanel; }
    protected void doOk() {}
    protected int getDefaultHeight() { return 0; }
    protected int getDefaultWidth() { return 0; }
    protected java.lang.String getDialogTitle() { return ""; }
    protected int getPreferredHeight() { return 0; }
    protected int getPreferredWidth() { return 0; }
    public void initDialog() {}
    public boolean isCanceled() { return false; }
    protected void onOk() {}
    public void setupDialog() {}
    public void actionPerformed(java.awt.event.ActionEvent e) {}
    public BaseDialog() {}
}
