// Stand-in for the desktop tool's PropertyValueRenderer (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

public class PropertyValueRenderer extends javax.swing.table.DefaultTableCellRenderer {
}
