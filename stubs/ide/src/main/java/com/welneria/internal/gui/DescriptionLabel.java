// Stand-in for the desktop tool's DescriptionLabel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class DescriptionLabel extends javax.swing.JLabel {
    public DescriptionLabel() {}
    public DescriptionLabel(String text) { super(text); }
}
