// Stand-in for the desktop tool's FileChooserPanels (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class FileChooserPanels extends javax.swing.JPanel {
    public static javax.swing.JPanel create(javax.swing.JComponent p0, javax.swing.JTextField p1, com.install4j.gui.views.common.FileChooserHandler p2, java.lang.Object p3) { return new javax.swing.JPanel(); }
}
