// Stand-in for the desktop tool's NoteLabel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class NoteLabel extends javax.swing.JLabel {
}
