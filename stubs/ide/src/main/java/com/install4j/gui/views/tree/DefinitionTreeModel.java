// Stand-in for the desktop tool's DefinitionTreeModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionTreeModel extends javax.swing.tree.DefaultTreeModel {
    public void applyChanges() {}
    public void rebuild() {}
    /** The tree of a definition panel; the root is a folder. */
    public DefinitionTreeModel(Object owner) { super(new com.install4j.gui.views.tree.FolderNode("")); }
    public com.install4j.gui.views.tree.FolderNode getRootNode() { return (com.install4j.gui.views.tree.FolderNode) root; }
    public com.install4j.gui.views.tree.FolderNode getRootTreeNode() { return getRootNode(); }
    protected String getDefaultName(Object userObject) { return "New Folder"; }
    protected com.install4j.gui.views.tree.DefinitionNode createNode(String name, Object userObject) { return new com.install4j.gui.views.tree.FolderNode(name); }
    /** Adds a node for the object (a node as it is) to the folder; returns its path. */
    public javax.swing.tree.TreePath addNode(com.install4j.gui.views.tree.FolderNode parent, Object userObject) {
        javax.swing.tree.DefaultMutableTreeNode node = userObject instanceof javax.swing.tree.DefaultMutableTreeNode
                ? (javax.swing.tree.DefaultMutableTreeNode) userObject : createNode(getDefaultName(userObject), userObject);
        insertNodeInto(node, parent, parent.getChildCount());
        return new javax.swing.tree.TreePath(node.getPath());
    }
    public void removeNode(com.install4j.gui.views.tree.DefinitionNode node) { removeNodeFromParent(node); }
    /** The folder for a path "A/B/name" (A and B are created as needed); a folder path "A/B/" gives B. */
    public com.install4j.gui.views.tree.DefinitionNode getParentFolderNode(String path, boolean folder) {
        String[] parts = path.split("/");
        int folders = folder || path.endsWith("/") ? parts.length : parts.length - 1;
        javax.swing.tree.DefaultMutableTreeNode current = getRootNode();
        for (int i = 0; i < folders; i++) {
            if (parts[i].isEmpty()) continue;
            javax.swing.tree.DefaultMutableTreeNode next = null;
            for (int c = 0; c < current.getChildCount(); c++) {
                javax.swing.tree.TreeNode child = current.getChildAt(c);
                if (child instanceof com.install4j.gui.views.tree.FolderNode && parts[i].equals(child.toString())) next = (javax.swing.tree.DefaultMutableTreeNode) child;
            }
            if (next == null) { next = new com.install4j.gui.views.tree.FolderNode(parts[i]); current.add(next); }
            current = next;
        }
        return (com.install4j.gui.views.tree.DefinitionNode) current;
    }
    public void restoreTreeState() { reload(); }
    public void refreshStructure() { reload(); }
    public void reset() { reload(); }
}
