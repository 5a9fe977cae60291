// Stand-in for the desktop tool's GuiIcons (framework not in the tree; see README, stubs/). Icons are blank.
package com.welneria.internal.gui;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import java.awt.image.BufferedImage;

public class GuiIcons {
    public static final Icon DEFAULT_ACTION_ICON = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
}
