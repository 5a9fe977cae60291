// Stand-in for the desktop tool's CheckboxTree (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public class CheckboxTree extends javax.swing.JTree {
    public void setNodes(java.util.List<?> p0, java.util.function.Consumer<?> p1) {}
}
