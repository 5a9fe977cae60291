// Stand-in for the desktop tool's TextPropertyRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.propertysheet;

public class TextPropertyRenderer extends javax.swing.table.DefaultTableCellRenderer {
}
