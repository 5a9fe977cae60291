// Stand-in for the desktop tool's ViewSelector (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.view;

public class ViewSelector extends javax.swing.JPanel {
}
