// Stand-in for the desktop tool's ScrollPanel (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ScrollPanel extends javax.swing.JScrollPane {
    public ScrollPanel(com.welneria.internal.gui.tree.ExtendedTree p0) { super(p0);}
    public ScrollPanel() {}
}
