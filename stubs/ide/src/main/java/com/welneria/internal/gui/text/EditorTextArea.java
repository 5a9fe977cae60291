// Stand-in for the desktop tool's EditorTextArea (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.text;

public class EditorTextArea extends javax.swing.JTextArea {
}
