// Stand-in for the desktop tool's ButtonBar (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.buttons;

public class ButtonBar extends javax.swing.JPanel {
    public ButtonBar(boolean p0) { super(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 2, 2)); }
    public static final java.lang.Object FIRST = null;
    public static final java.lang.Object NORMAL = null;
    public void addAction(java.lang.Object p0, java.lang.Object p1) {}
    /** Adds the button (a component, or a button for an action) to the bar. */
    public void addButton(java.lang.Object button, java.lang.Object priority) { add(button instanceof java.awt.Component ? (java.awt.Component) button : new javax.swing.JButton((javax.swing.Action) button)); }
    public void addGap(java.lang.Object p0) {}
    public void addSeparator(java.lang.Object p0) {}
    private java.awt.Component _getPanel;
    public java.awt.Component getPanel() { if (_getPanel == null) _getPanel = new javax.swing.JPanel(); return _getPanel; }
    public ButtonBar() {}
}
