// Stand-in for the desktop tool's EditorTextField (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.text;

public class EditorTextField extends javax.swing.JTextField {
}
