// Stand-in for the desktop tool's FieldButtons (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class FieldButtons {
    public static javax.swing.JButton createButton() { return new javax.swing.JButton(); }
    public static javax.swing.JPanel createPanel(java.lang.Object p0, java.awt.Component p1) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add((java.awt.Component) p1); return panel; }
}
