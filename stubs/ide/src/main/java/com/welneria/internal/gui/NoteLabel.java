// Stand-in for the desktop tool's NoteLabel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

/** A note; it may be narrower than its text, so that it never makes its page wider than the window. */
public class NoteLabel extends javax.swing.JLabel {
    public void setText(String text) { super.setText(text); setToolTipText(text); }
    public java.awt.Dimension getMinimumSize() { return new java.awt.Dimension(0, getPreferredSize().height); }
}
