// Stand-in for the desktop tool's ToolButton (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ToolButton extends javax.swing.JPanel {
    public void addActionListener(java.util.function.Consumer<?> p0) {}
    public void fireActionPerformed(java.lang.Object p0) {}
    private com.install4j.gui.ownerView _getFrame;
    public com.install4j.gui.ownerView getFrame() { if (_getFrame == null) _getFrame = new com.install4j.gui.ownerView(); return _getFrame; }
}
