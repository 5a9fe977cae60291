// Stand-in for the desktop tool's ChooserUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ChooserUtil {
    public static java.io.File chooseDirectory(com.install4j.gui.ownerView p0, java.lang.Object p1, java.lang.String p2) { return null; }
    public static java.io.File chooseFile(com.install4j.gui.ownerView p0, java.lang.Object p1, java.lang.String p2, java.lang.String[] p3, java.lang.String p4, java.lang.Object p5, java.lang.Object p6, boolean p7, boolean p8) { return null; }
    public static javax.swing.JButton createBrowseButton() { return new javax.swing.JButton(); }
    public static javax.swing.JPanel createFieldPanel(java.awt.Component p0, java.awt.Component p1) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add((java.awt.Component) p0); if (p1 != null) panel.add(p1, java.awt.BorderLayout.EAST); return panel; }
}
