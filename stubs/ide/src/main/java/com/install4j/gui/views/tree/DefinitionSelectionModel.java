// Stand-in for the desktop tool's DefinitionSelectionModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.tree;

public class DefinitionSelectionModel extends javax.swing.tree.DefaultTreeSelectionModel {
    public DefinitionSelectionModel(com.welneria.internal.gui.tree.ExtendedTree p0) {}
    public DefinitionSelectionModel() {}
}
