// Stand-in for the desktop tool's InputComponent (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class InputComponent extends javax.swing.JPanel {
}
