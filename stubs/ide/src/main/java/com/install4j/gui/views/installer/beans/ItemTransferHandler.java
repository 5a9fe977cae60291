// Stand-in for the desktop tool's ItemTransferHandler (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class ItemTransferHandler<T> extends javax.swing.TransferHandler {
    public ItemTransferHandler(com.install4j.gui.views.installer.beans.Editor p0) {}
    public com.install4j.gui.views.installer.beans.Editor editor = new com.install4j.gui.views.installer.beans.Editor();
    protected com.install4j.gui.views.installer.beans.Item createRow(com.install4j.config.beans.Setting p0, com.jidesoft.grid.ExpandableRow p1, com.install4j.gui.views.installer.beans.ItemModifier p2) { return new com.install4j.gui.views.installer.beans.Item(); }
    protected java.awt.datatransfer.DataFlavor[] getDataFlavors() { return new java.awt.datatransfer.DataFlavor[0]; }
    public ItemTransferHandler() {}
}
