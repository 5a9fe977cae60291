// Stand-in for the desktop tool's ConfigRow (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class ConfigRow extends com.welneria.internal.gui.table.RowComponent {
    public ConfigRow(boolean p0, java.lang.Object p1) {}
    protected void addLabel(com.jidesoft.swing.StyledLabelBuilder p0, com.install4j.config.beans.Setting p1) {}
    public javax.swing.Icon getIcon(boolean p0, java.lang.Object p1, com.install4j.config.beans.Setting p2) { return new javax.swing.ImageIcon(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB)); }
    public void setEditable(boolean p0) {}
    public ConfigRow() {}
}
