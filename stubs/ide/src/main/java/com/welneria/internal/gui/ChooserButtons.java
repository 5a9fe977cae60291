// Stand-in for the desktop tool's ChooserButtons (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ChooserButtons extends javax.swing.JPanel {
    public static javax.swing.JButton createChooserButton() {
        javax.swing.JButton button = new javax.swing.JButton("...");
        button.setName("chooserButton");
        return button;
    }
    /** The field with its chooser button to the right. */
    public static javax.swing.JPanel createChooserPanel(java.awt.Component field, javax.swing.JButton button) {
        javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout());
        panel.add(field, java.awt.BorderLayout.CENTER);
        panel.add(button, java.awt.BorderLayout.EAST);
        return panel;
    }
}
