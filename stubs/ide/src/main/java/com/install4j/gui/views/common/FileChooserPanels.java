// Stand-in for the desktop tool's FileChooserPanels (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class FileChooserPanels extends javax.swing.JPanel {
    public static javax.swing.JPanel create(java.awt.Component p0, java.awt.Component p1, com.install4j.gui.views.common.FileChooserHandler p2, java.lang.Object p3) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add(p0); return panel; }
}
