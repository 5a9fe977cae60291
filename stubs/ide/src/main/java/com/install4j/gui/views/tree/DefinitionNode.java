// Stand-in for the desktop tool's DefinitionNode (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionNode extends javax.swing.tree.DefaultMutableTreeNode {
    public DefinitionNode(java.lang.Object p0) { super(p0);}
    /** The same node (nodes are matched after undo and redo by identity). */
    public boolean matches(com.install4j.gui.views.tree.DefinitionNode other) { return this == other; }
    public DefinitionNode() {}
}
