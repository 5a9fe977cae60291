// Stand-in for the desktop tool's DefinitionTransferHandler (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionTransferHandler extends javax.swing.TransferHandler {
    public DefinitionTransferHandler(javax.swing.JPanel p0) {}
    public void addMenuItems(java.awt.Component p0) {}
    public boolean canTransfer() { return false; }
    public void registerActions(com.welneria.internal.gui.tree.ExtendedTree p0) {}
    public void setTransferEnabled(boolean p0) {}
    public void updateActions() {}
    /** Swing's transfer handler has static action getters; these answer the same actions each time. */
    private static final com.welneria.internal.gui.clipboard.PasteAction pasteAction = new com.welneria.internal.gui.clipboard.PasteAction();
    private static final com.welneria.internal.gui.clipboard.CutAction cutAction = new com.welneria.internal.gui.clipboard.CutAction();
    private static final com.welneria.internal.gui.clipboard.CopyAction copyAction = new com.welneria.internal.gui.clipboard.CopyAction();
    public static com.welneria.internal.gui.clipboard.PasteAction getPasteAction() { return pasteAction; }
    public static com.welneria.internal.gui.clipboard.CutAction getCutAction() { return cutAction; }
    public static com.welneria.internal.gui.clipboard.CopyAction getCopyAction() { return copyAction; }
    public DefinitionTransferHandler() {}
}
