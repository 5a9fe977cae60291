// Stand-in for the desktop tool's ToggleTreeNode (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public class ToggleTreeNode extends javax.swing.tree.DefaultMutableTreeNode {
    public boolean isExpanded() { return false; }
    public void setExpanded(boolean p0, boolean p1) {}
}
