// Stand-in for the desktop tool's GroupIcons (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.forms;

public class GroupIcons {
    public static final javax.swing.Icon DEFAULT_GROUP_ICON = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
}
