// Stand-in for the desktop tool's InfoLabel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class InfoLabel extends javax.swing.JLabel {
    public InfoLabel(java.lang.String p0) { super(p0);}
    public InfoLabel() {}
}
