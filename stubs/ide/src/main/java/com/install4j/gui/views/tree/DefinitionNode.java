// Stand-in for the desktop tool's DefinitionNode (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionNode extends javax.swing.tree.DefaultMutableTreeNode {
    public DefinitionNode(java.lang.Object p0) { super(p0);}
    public boolean matches(com.install4j.gui.views.tree.DefinitionNode p0) { return false; }
    public DefinitionNode() {}
}
