/*
 * Undoable replacement of a node's user object with a string, used directly and as the base of
 * ConfigValueEdit. Undo and redo both go through applyValue, which locates the matching node in
 * the current tree, sets the value and refreshes it.
 */
package com.install4j.gui.views.tree.edit;

import com.exe4j.undo.EditFlags;
import com.exe4j.undo.EditImportance;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.DefinitionTreePanel;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class SetNodeValueEdit extends TreeEdit
{
  private final DefinitionNode node;
  private final String oldValue;
  private final String newValue;

  public SetNodeValueEdit(DefinitionNode node, String oldValue, String newValue, DefinitionTreePanel tree, String text, EditImportance importance, EditFlags flags)
  {
    super(tree, text, importance, flags);
    this.node = node;
    this.oldValue = oldValue;
    this.newValue = newValue;
  }

  @Override
  protected void performUndo() throws CannotUndoException
  {
    applyValue(oldValue);
  }

  @Override
  protected void performRedo() throws CannotRedoException
  {
    applyValue(newValue);
  }

  /**
   * Returns the node captured at construction, not its current match in the tree.
   */
  protected DefinitionNode getNode()
  {
    return node;
  }

  private void applyValue(String value)
  {
    // The stored node is matched against the current tree rather than modified directly.
    DefinitionNode currentNode = getTree().findMatchingNode(node);
    currentNode.setUserObject(value);
    refreshNode(currentNode);
  }
}
