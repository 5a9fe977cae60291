// Stand-in for the desktop tool's ButtonBar (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.buttons;

public class ButtonBar extends javax.swing.JPanel {
    public ButtonBar(boolean p0) {}
    public static final java.lang.Object FIRST = null;
    public static final java.lang.Object NORMAL = null;
    public void addAction(java.lang.Object p0, java.lang.Object p1) {}
    public void addButton(java.lang.Object p0, java.lang.Object p1) {}
    public void addGap(java.lang.Object p0) {}
    public void addSeparator(java.lang.Object p0) {}
    private java.awt.Component _getPanel;
    public java.awt.Component getPanel() { if (_getPanel == null) _getPanel = new javax.swing.JPanel(); return _getPanel; }
    public ButtonBar() {}
}
