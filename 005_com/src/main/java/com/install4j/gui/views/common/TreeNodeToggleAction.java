/*
 * Provides an undoable change that flips a tree node's expansion. It records the node's expanded
 * state when created. Applying the change sets the opposite state, and reverting sets the recorded
 * state again.
 */
package com.install4j.gui.views.common;

import com.welneria.internal.gui.tree.ToggleTree;
import com.welneria.internal.gui.tree.ToggleTreeNode;
import com.exe4j.form.ChangeIcon;
import com.exe4j.form.ChangeOptions;
import com.exe4j.form.UndoableChange;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class TreeNodeToggleAction extends UndoableChange {
    private ToggleTreeNode node;
    private boolean expanded;

    public TreeNodeToggleAction(ToggleTreeNode node, String backend, ChangeIcon icon, ToggleTree tree, ChangeOptions accessibleName) {
        super(backend, icon, tree, accessibleName);
        this.node = node;
        // The state is captured once at construction, so repeated apply/revert cycles always
        // switch between the same two values.
        expanded = node.isExpanded();
    }

    private ToggleTree getTree() {
        return (ToggleTree) getTarget();
    }

    @Override
    protected void applyChange() {
        setExpanded(!expanded);
    }

    @Override
    protected void revertChange() {
        setExpanded(expanded);
    }

    private void setExpanded(boolean expand) {
        ToggleTree tree = getTree();
        // The stored node is passed to findNode and the node it returns is the one updated. The
        // code then makes that node's path visible and tells the model the node changed.
        ToggleTreeNode treeNode = tree.findNode(node);
        treeNode.setExpanded(expand, false);
        TreePath path = new TreePath(treeNode.getPath());
        tree.makeVisible(path);
        tree.expandPath(path);
        ((DefaultTreeModel)tree.getModel()).nodeChanged(treeNode);
    }
}
