// Stand-in for the desktop tool's AddNodeEdit (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.tree.edit;

public class AddNodeEdit extends javax.swing.undo.AbstractUndoableEdit {
    public AddNodeEdit(com.install4j.gui.views.tree.DefinitionNode p0, javax.swing.JPanel p1, java.lang.String p2, com.exe4j.location.ViewLocation p3, com.install4j.gui.ConfigurationView p4) {}
    public AddNodeEdit() {}
}
