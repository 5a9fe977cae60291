// Stand-in for the desktop tool's ItemRenderer (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.renderers;

public class ItemRenderer extends javax.swing.DefaultListCellRenderer {
}
