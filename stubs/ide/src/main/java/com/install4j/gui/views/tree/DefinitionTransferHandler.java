// Stand-in for the desktop tool's DefinitionTransferHandler (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionTransferHandler extends javax.swing.TransferHandler {
    public DefinitionTransferHandler(javax.swing.JPanel p0) {}
    public void addMenuItems(java.awt.Component p0) {}
    public boolean canTransfer() { return false; }
    public void registerActions(com.welneria.internal.gui.tree.ExtendedTree p0) {}
    public void setTransferEnabled(boolean p0) {}
    public void updateActions() {}
    public static com.welneria.internal.gui.clipboard.PasteAction getPasteAction() { return new com.welneria.internal.gui.clipboard.PasteAction(); }
    public static com.welneria.internal.gui.clipboard.CutAction getCutAction() { return new com.welneria.internal.gui.clipboard.CutAction(); }
    public static com.welneria.internal.gui.clipboard.CopyAction getCopyAction() { return new com.welneria.internal.gui.clipboard.CopyAction(); }
    public DefinitionTransferHandler() {}
}
