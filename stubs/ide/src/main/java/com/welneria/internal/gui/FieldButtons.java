// Stand-in for the desktop tool's FieldButtons (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class FieldButtons {
    public static javax.swing.JButton createButton() { return new javax.swing.JButton(); }
    /** The field with its button on the right. */
    public static javax.swing.JPanel createPanel(java.awt.Component field, java.awt.Component button) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add(field, java.awt.BorderLayout.CENTER); panel.add(button, java.awt.BorderLayout.EAST); return panel; }
}
