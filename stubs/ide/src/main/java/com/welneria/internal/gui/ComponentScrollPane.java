// Stand-in for the desktop tool's ComponentScrollPane (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ComponentScrollPane extends javax.swing.JScrollPane {
    public ComponentScrollPane(com.welneria.internal.gui.checktree.CheckTree p0) { super(p0);}
    public ComponentScrollPane(com.welneria.internal.gui.tree.TreeView p0) { super(p0);}
    public ComponentScrollPane(javax.swing.JTextArea p0) { super(p0);}
    public ComponentScrollPane() {}
}
