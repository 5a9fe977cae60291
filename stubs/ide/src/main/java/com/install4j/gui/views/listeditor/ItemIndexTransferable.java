// Stand-in for the desktop tool's ItemIndexTransferable (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.listeditor;

/** The index of a dragged list item. */
public class ItemIndexTransferable implements java.awt.datatransfer.Transferable {
    public static final java.awt.datatransfer.DataFlavor INDEX_FLAVOR = new java.awt.datatransfer.DataFlavor(Integer.class, "List item index");
    private final int index;
    public ItemIndexTransferable(int index) { this.index = index; }
    public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors() { return new java.awt.datatransfer.DataFlavor[] {INDEX_FLAVOR}; }
    public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor flavor) { return INDEX_FLAVOR.equals(flavor); }
    public Object getTransferData(java.awt.datatransfer.DataFlavor flavor) throws java.awt.datatransfer.UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) throw new java.awt.datatransfer.UnsupportedFlavorException(flavor);
        return index;
    }
}
