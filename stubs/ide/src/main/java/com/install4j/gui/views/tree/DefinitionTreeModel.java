// Stand-in for the desktop tool's DefinitionTreeModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionTreeModel extends javax.swing.tree.DefaultTreeModel {
    public DefinitionTreeModel(javax.swing.JPanel p0) { super(new javax.swing.tree.DefaultMutableTreeNode());}
    public javax.swing.tree.TreePath addNode(com.install4j.gui.views.tree.FolderNode p0, java.lang.Object p1) { return null; }
    public void applyChanges() {}
    protected com.install4j.gui.views.tree.DefinitionNode createNode(java.lang.String p0, java.lang.Object p1) { return new com.install4j.gui.views.tree.DefinitionNode(); }
    protected java.lang.String getDefaultName(java.lang.Object p0) { return ""; }
    public com.install4j.gui.views.tree.DefinitionNode getParentFolderNode(java.lang.String p0, boolean p1) { return new com.install4j.gui.views.tree.DefinitionNode(); }
    public javax.swing.tree.DefaultMutableTreeNode getRootNode() { return null; }
    public javax.swing.tree.DefaultMutableTreeNode getRootTreeNode() { return null; }
    public void rebuild() {}
    public void refreshStructure() {}
    public void removeNode(com.install4j.gui.views.tree.DefinitionNode p0) {}
    public void reset() {}
    public void restoreTreeState() {}
    public DefinitionTreeModel() { super(new javax.swing.tree.DefaultMutableTreeNode()); }
}
