// Stand-in for the desktop tool's ItemIndexTransferable (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.listeditor;

public class ItemIndexTransferable implements java.awt.datatransfer.Transferable {
    public ItemIndexTransferable(int p0) {}
    public static final java.awt.datatransfer.DataFlavor INDEX_FLAVOR = null;
    public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors() { return new java.awt.datatransfer.DataFlavor[0]; }
    public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor flavor) { return false; }
    public Object getTransferData(java.awt.datatransfer.DataFlavor flavor) { return null; }
    public ItemIndexTransferable() {}
}
