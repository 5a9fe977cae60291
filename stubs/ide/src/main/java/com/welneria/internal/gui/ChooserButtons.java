// Stand-in for the desktop tool's ChooserButtons (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ChooserButtons extends javax.swing.JPanel {
}
