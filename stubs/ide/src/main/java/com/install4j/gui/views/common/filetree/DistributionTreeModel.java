// Stand-in for the desktop tool's DistributionTreeModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.filetree;

import com.welneria.internal.gui.tree.CheckboxTree;
import com.welneria.internal.util.ModificationListener;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/** The distribution tree with a check box per file: the checked files are those of a file set; the listener hears of each toggle. */
public class DistributionTreeModel extends javax.swing.tree.DefaultTreeModel {
    private ModificationListener listener;
    private List<?> selectedNodes = new ArrayList<>();
    private com.welneria.internal.gui.tree.ExtendedTree tree;

    public DistributionTreeModel(com.install4j.gui.ownerView ownerView, java.lang.Object listener, boolean p2, boolean p3) {
        super(new DistributionNode(""));
        this.listener = (ModificationListener) listener;
    }

    /** Copies the folders and files below the root; those in the file set are checked. */
    public void initialize(com.install4j.config.files.ComponentFileSet fileSet, com.install4j.gui.views.tree.FolderNode root, boolean p2, java.lang.Object p3, boolean p4) {
        DistributionNode copy = new DistributionNode("");
        copyChildren(root, copy, fileSet.getFiles());
        setRoot(copy);
    }

    private static void copyChildren(javax.swing.tree.TreeNode from, DistributionNode to, List<String> checked) {
        for (int i = 0; i < from.getChildCount(); i++) {
            javax.swing.tree.DefaultMutableTreeNode child = (javax.swing.tree.DefaultMutableTreeNode) from.getChildAt(i);
            DistributionNode node = new DistributionNode(String.valueOf(child.getUserObject()));
            to.add(node);
            node.setSelected(checked.contains(node.getRelativePath()));
            copyChildren(child, node, checked);
        }
    }

    /** Shows the check boxes in the tree; a click on one toggles it. */
    public void setTree(com.welneria.internal.gui.tree.ExtendedTree tree) {
        this.tree = tree;
        if (tree.getClientProperty(DistributionTreeModel.class) == null) {
            tree.putClientProperty(DistributionTreeModel.class, Boolean.TRUE);
            CheckboxTree.showChecks(tree, node -> ((DistributionTreeModel) tree.getModel()).toggled((DistributionNode) node));
        }
    }

    private void toggled(DistributionNode node) {
        listener.onNodeToggled(node);
        listener.modified();
    }

    /** The nodes selected in the view, selected again when the nodes are updated. */
    public void setSelectedNodes(java.util.List<?> nodes) { selectedNodes = nodes; }

    /** Writes the paths of the checked files into the file set. */
    public void storeSelection(com.install4j.config.files.ComponentFileSet fileSet) {
        fileSet.getFiles().clear();
        for (Enumeration<javax.swing.tree.TreeNode> e = ((DistributionNode) getRoot()).depthFirstEnumeration(); e.hasMoreElements(); ) {
            DistributionNode node = (DistributionNode) e.nextElement();
            if (node.isSelected() && node.getParent() != null) fileSet.getFiles().add(node.getRelativePath());
        }
    }

    /** Shows the nodes again (all of them when null) and selects the nodes selected before. */
    public void updateNodes(com.install4j.gui.views.common.filetree.DistributionNode node) {
        nodeStructureChanged(node != null ? node : (DistributionNode) getRoot());
        if (tree != null) {
            for (Object selected : selectedNodes) tree.addSelectionPath(new javax.swing.tree.TreePath(((DistributionNode) selected).getPath()));
        }
    }
}
