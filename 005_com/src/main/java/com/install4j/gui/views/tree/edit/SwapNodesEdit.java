package com.install4j.gui.views.tree.edit;

import com.exe4j.undo.EditFlags;
import com.exe4j.undo.EditImportance;
import com.install4j.gui.views.tree.DefinitionTreePanel;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

/**
 * Combines a removal and an addition into one undoable step.
 */
public class SwapNodesEdit extends TreeEdit
{
  private final RemoveNodesEdit firstEdit;
  private final AddNodesEdit secondEdit;

  public SwapNodesEdit(RemoveNodesEdit firstEdit, AddNodesEdit secondEdit, DefinitionTreePanel tree, String text, EditImportance importance, EditFlags flags)
  {
    super(tree, text, importance, flags);
    // The constructor changes the offset on the passed edits, so they should not also be used on
    // their own.
    if (firstEdit.getParentNode() == secondEdit.getParentNode())
    {
      // same parent: shift the edit with the higher index down by one
      if (firstEdit.getIndex() > secondEdit.getIndex())
        firstEdit.setOffset(-1);
      else
        secondEdit.setOffset(-1);
    }
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
  }

  @Override
  protected void performUndo() throws CannotUndoException
  {
    // secondEdit is an add, so first remove, then re-insert
    secondEdit.undo();
    firstEdit.undo();
  }

  @Override
  protected void performRedo() throws CannotRedoException
  {
    // redo: first remove, then re-insert
    firstEdit.redo();
    secondEdit.redo();
  }
}
