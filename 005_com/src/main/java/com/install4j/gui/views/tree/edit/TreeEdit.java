/*
 * Common base for the tree's undoable edits: it keeps the panel they act on and gives subclasses
 * one refresh step that updates a changed node in the model and notifies the panel.
 */
package com.install4j.gui.views.tree.edit;

import com.exe4j.undo.EditFlags;
import com.exe4j.undo.EditImportance;
import com.exe4j.undo.UndoableEditBase;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.DefinitionTreePanel;

public abstract class TreeEdit extends UndoableEditBase
{
  private DefinitionTreePanel tree;

  public TreeEdit(DefinitionTreePanel tree, String text, EditImportance importance, EditFlags flags)
  {
    // The panel's JTree is handed to the undo base, so tree must not be null here.
    super(text, importance, tree.getTree(), flags);
    this.tree = tree;
  }

  protected DefinitionTreePanel getTree()
  {
    return tree;
  }

  protected void refreshNode(DefinitionNode node)
  {
    DefinitionTreePanel tree = getTree();
    // The model is told about the node first, then the panel is told that its content changed.
    tree.getModel().nodeChanged(node);
    tree.notifyChanged();
  }
}
