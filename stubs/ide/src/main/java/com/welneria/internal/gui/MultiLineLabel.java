// Stand-in for the desktop tool's MultiLineLabel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class MultiLineLabel extends javax.swing.JLabel {
    public MultiLineLabel(java.lang.String p0) { super(p0);}
    public MultiLineLabel() {}
}
