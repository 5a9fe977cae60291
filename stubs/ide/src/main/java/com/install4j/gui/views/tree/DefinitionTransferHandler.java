// Stand-in for the desktop tool's DefinitionTransferHandler (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionTransferHandler extends javax.swing.TransferHandler {
    public DefinitionTransferHandler(javax.swing.JPanel p0) {}
    public void addMenuItems(javax.swing.JPopupMenu p0) {}
    public boolean canTransfer() { return false; }
    public void registerActions(com.welneria.internal.gui.tree.ExtendedTree p0) {}
    public void setTransferEnabled(boolean p0) {}
    public void updateActions() {}
    public DefinitionTransferHandler() {}
}
