// Stand-in for the desktop tool's CustomScrollPane (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class CustomScrollPane extends javax.swing.JScrollPane {
    public CustomScrollPane(com.welneria.internal.gui.tree.CheckboxTree p0) { super(p0);}
    public CustomScrollPane(com.welneria.internal.gui.tree.ExtendedTree p0) { super(p0);}
    public CustomScrollPane() {}
}
