// Stand-in for the desktop tool's NameRow (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class NameRow extends com.welneria.internal.gui.table.RowComponent {
    public NameRow(boolean p0, java.lang.Object p1) {}
    protected void addNameLabel(com.jidesoft.swing.StyledLabelBuilder p0, com.install4j.config.beans.Setting p1) {}
    public void setEditable(boolean p0) {}
    public NameRow() {}
}
