// Stand-in for the desktop tool's TextOverrideCellRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.propertysheet;

public class TextOverrideCellRenderer extends javax.swing.table.DefaultTableCellRenderer {
}
