// Stand-in for the desktop tool's FieldButtons (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class FieldButtons {
    public static javax.swing.JButton createButton() { return new javax.swing.JButton(); }
    public static javax.swing.JPanel createPanel(java.lang.Object p0, javax.swing.JButton p1) { return new javax.swing.JPanel(); }
}
