// Stand-in for the desktop tool's WrappingLabel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class WrappingLabel extends javax.swing.JLabel {
    public WrappingLabel(java.lang.String p0) { super(p0);}
    public WrappingLabel() {}
}
