// Stand-in for the desktop tool's ExtendedTree (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.tree;

public class ExtendedTree extends com.welneria.internal.gui.tree.ToggleTree {
    public ExtendedTree(com.install4j.gui.views.common.filetree.DistributionTreeModel p0) { super((javax.swing.tree.TreeModel) p0);}
    public void performDefaultAction() {}
    public ExtendedTree(javax.swing.tree.TreeModel model) { super(model); }
    public ExtendedTree() {}
}
