// Stand-in for the desktop tool's InfoLabel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

/** A line of information; it may be narrower than its text, so that it never makes its page wider than the window. */
public class InfoLabel extends javax.swing.JLabel {
    public InfoLabel(java.lang.String p0) { super(p0); setToolTipText(p0); }
    public InfoLabel() {}
    public java.awt.Dimension getMinimumSize() { return new java.awt.Dimension(0, getPreferredSize().height); }
}
