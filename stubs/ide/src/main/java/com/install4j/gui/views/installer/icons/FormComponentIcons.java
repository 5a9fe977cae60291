// Stand-in for the desktop tool's FormComponentIcons (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.icons;

public class FormComponentIcons {
    public static final javax.swing.Icon COMPONENT_ICON = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
}
