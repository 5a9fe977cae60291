// Stand-in for the desktop tool's VerticalFormComponentGroupBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.groups;

public class VerticalFormComponentGroupBeanInfo extends com.install4j.api.beaninfo.Install4JBeanInfo {
    public static final javax.swing.Icon ICON_16 = new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
}
