// Stand-in for the desktop tool's MultilineLabel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class MultilineLabel extends javax.swing.JLabel {
    public MultilineLabel(java.lang.String p0) { super(p0);}
    public MultilineLabel() {}
}
