// Stand-in for the desktop tool's RowComponent (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.table;

public class RowComponent extends javax.swing.JPanel {
}
