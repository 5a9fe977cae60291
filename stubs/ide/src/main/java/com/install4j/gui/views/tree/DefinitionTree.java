// Stand-in for the desktop tool's DefinitionTree (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionTree extends com.welneria.internal.gui.tree.ExtendedTree {
    public DefinitionTree(com.install4j.gui.views.tree.DefinitionTreeModel p0) { super((javax.swing.tree.TreeModel) p0);}
    public DefinitionTree(javax.swing.tree.TreeModel model) { super(model); }
    public DefinitionTree() {}
}
