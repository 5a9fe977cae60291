// Stand-in for the desktop tool's ComponentTree (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.components.ui.tree;

public class ComponentTree extends javax.swing.JTree {
    public ComponentTree(javax.swing.JPanel p0) {}
    private java.util.List _getCheckedIds;
    public java.util.List getCheckedIds() { if (_getCheckedIds == null) _getCheckedIds = new java.util.ArrayList<>(); return _getCheckedIds; }
    public void setComponents(java.util.List p0, java.util.List<?> p1) {}
    public void setTreeView(com.welneria.internal.gui.tree.TreeView p0) {}
    public ComponentTree(javax.swing.tree.TreeModel model) { super(model); }
    public ComponentTree() {}
}
