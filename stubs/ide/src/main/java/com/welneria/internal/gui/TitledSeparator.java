// Stand-in for the desktop tool's TitledSeparator (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class TitledSeparator extends javax.swing.JLabel {
    public TitledSeparator(java.lang.String p0) { super(p0);}
    public TitledSeparator() {}
}
