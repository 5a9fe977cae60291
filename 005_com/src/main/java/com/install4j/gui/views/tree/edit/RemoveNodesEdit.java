/*
 * Undoable removal of sibling nodes and the mirror of AddNodesEdit: undo reinserts the nodes at
 * their stored index and redo removes them again, both through the NodesEdit helpers.
 */
package com.install4j.gui.views.tree.edit;

import com.exe4j.undo.EditFlags;
import com.exe4j.undo.EditImportance;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.DefinitionTreePanel;

import java.util.List;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class RemoveNodesEdit extends NodesEdit
{
  public RemoveNodesEdit(List<DefinitionNode> nodes, DefinitionNode parentNode, int index, DefinitionTreePanel tree, String text, EditImportance importance, EditFlags flags)
  {
    super(nodes, parentNode, index, tree, text, importance, flags);
  }

  @Override
  protected void performUndo() throws CannotUndoException
  {
    // Reinsertion uses the stored index plus any offset set by a combining edit.
    reinsertNodes();
  }

  @Override
  protected void performRedo() throws CannotRedoException
  {
    removeNodes();
  }
}
