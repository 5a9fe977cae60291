// Stand-in for the desktop tool's CommonIcons (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class CommonIcons {
    public static final java.lang.Object ADD = null;
    public static final javax.swing.Icon FILE_ICON = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
    public static final javax.swing.Icon FOLDER_ICON = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
    public static final javax.swing.Icon ICON_DELETE = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
}
