// Stand-in for the desktop tool's ItemIndexTransferable (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.listeditor;

public class ItemIndexTransferable {
    public ItemIndexTransferable(int p0) {}
    public static final java.awt.datatransfer.DataFlavor INDEX_FLAVOR = null;
    public ItemIndexTransferable() {}
}
