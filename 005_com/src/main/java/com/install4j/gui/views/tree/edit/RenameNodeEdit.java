/*
 * Undoable rename of a named object shown in the tree: undo and redo write the old or new name
 * into the object and refresh the node that displays it.
 */
package com.install4j.gui.views.tree.edit;

import com.welneria.internal.util.NamedObject;
import com.exe4j.undo.EditFlags;
import com.exe4j.undo.EditImportance;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.DefinitionTreePanel;

public class RenameNodeEdit extends TreeEdit
{
  private DefinitionNode parentNode;
  private NamedObject userData;
  private String newText;
  private String oldText;

  public RenameNodeEdit(DefinitionNode parentNode, DefinitionTreePanel tree, NamedObject userData, String newText, String text, EditImportance importance, EditFlags flags)
  {
    super(tree, text, importance, flags);
    this.parentNode = parentNode;
    this.userData = userData;
    this.newText = newText;
    // The old name is read at construction, so the edit must be created before the object is
    // renamed.
    this.oldText = userData.getName();
  }

  @Override
  protected void performUndo()
  {
    applyText(oldText);
  }

  @Override
  protected void performRedo()
  {
    applyText(newText);
  }

  private void applyText(String text)
  {
    userData.setName(text);
    // The name is set on the shared object directly, while the stored node is resolved against the
    // current tree before it is refreshed.
    refreshNode(getTree().resolveNode(parentNode));
  }
}
