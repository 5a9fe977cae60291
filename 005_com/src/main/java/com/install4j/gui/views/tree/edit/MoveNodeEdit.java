/*
 * Undoable move of one node into a folder. The parent folder is captured when the edit is built,
 * so the node must already sit under a FolderNode by then; undo detaches the node and redo
 * attaches it to that folder again, resolving stored nodes against the current tree first.
 */
package com.install4j.gui.views.tree.edit;

import com.exe4j.undo.EditFlags;
import com.exe4j.undo.EditImportance;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.DefinitionTreePanel;
import com.install4j.gui.views.tree.FolderNode;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class MoveNodeEdit extends TreeEdit
{
  private FolderNode parentNode;
  private DefinitionNode node;

  public MoveNodeEdit(DefinitionNode node, DefinitionTreePanel tree, String text, EditImportance importance, EditFlags flags)
  {
    super(tree, text, importance, flags);
    this.node = node;
    // The cast throws ClassCastException if the current parent is not a FolderNode; a null parent
    // passes the cast.
    this.parentNode = (FolderNode) node.getParent();
  }

  @Override
  protected void performUndo() throws CannotUndoException
  {
    DefinitionTreePanel tree = getTree();
    DefinitionNode node = tree.resolveNode(this.node);
    // The neighbour to select is computed before removal, while the node is still in the tree.
    TreeNode selection = tree.getSelectionAfterRemovingNode(node);
    tree.getTreeModel().removeNode(node);
    tree.selectNode(selection);
  }

  @Override
  protected void performRedo() throws CannotRedoException
  {
    final DefinitionTreePanel tree = getTree();
    // Adds the stored node object itself but resolves the parent, then shows the node's new path.
    tree.getTreeModel().addNode(node, (FolderNode) tree.resolveNode(parentNode));
    TreePath path = new TreePath(node.getPath());
    tree.showPath(path);
  }
}
