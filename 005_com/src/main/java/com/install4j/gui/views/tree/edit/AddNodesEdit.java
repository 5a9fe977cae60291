/*
 * Undoable record of nodes added under one parent: undo removes them again and redo puts them back
 * at the stored index, both through the helpers inherited from NodesEdit.
 */
package com.install4j.gui.views.tree.edit;

import com.exe4j.undo.EditFlags;
import com.exe4j.undo.EditImportance;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.DefinitionTreePanel;

import java.util.List;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class AddNodesEdit extends NodesEdit
{
  /**
   * All state, meaning nodes, parent and index, is kept by NodesEdit; this class only decides
   * which direction undo and redo go.
   */
  public AddNodesEdit(List<DefinitionNode> nodes, DefinitionNode parentNode, int index, DefinitionTreePanel tree, String text, EditImportance importance, EditFlags flags)
  {
    super(nodes, parentNode, index, tree, text, importance, flags);
  }

  @Override
  protected void performUndo() throws CannotUndoException
  {
    removeNodes();
  }

  @Override
  protected void performRedo() throws CannotRedoException
  {
    reinsertNodes();
  }
}
