// Stand-in for the desktop tool's IconLoader (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class IconLoader {
    public static javax.swing.Icon loadIcon(java.lang.String p0) { return getIcon(p0, 16); }
    public static javax.swing.Icon getIcon(java.lang.String p0, int p1) { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
}
