package com.welneria.codeeditor;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads the editor's icons from the icons folder next to this class; a missing icon is blank.
 */
public class IconLoader {
    public static Icon loadIcon(String name) {
        URL url = IconLoader.class.getResource("icons/" + name);
        return url != null ? new ImageIcon(url) : new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }
}
