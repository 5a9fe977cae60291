// Stand-in for the desktop tool's ExtendedTextField (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.text;

public class ExtendedTextField extends javax.swing.JTextField {
}
