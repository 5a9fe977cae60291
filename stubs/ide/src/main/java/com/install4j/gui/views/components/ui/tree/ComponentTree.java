// Stand-in for the desktop tool's ComponentTree (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.components.ui.tree;

public class ComponentTree extends javax.swing.JTree {
    public ComponentTree(javax.swing.JPanel p0) {}
    public java.util.List getCheckedIds() { return new java.util.ArrayList<>(); }
    public void setComponents(java.util.List p0, java.util.List<?> p1) {}
    public void setTreeView(com.welneria.internal.gui.tree.TreeView p0) {}
    public ComponentTree(javax.swing.tree.TreeModel model) { super(model); }
    public ComponentTree() {}
}
