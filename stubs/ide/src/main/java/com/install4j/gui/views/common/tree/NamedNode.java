// Stand-in for the desktop tool's NamedNode (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree;

public class NamedNode extends com.install4j.gui.views.tree.DefinitionNode {
    public <R> R getDisplayName() { return null; }
}
