/*
 * Swing action that deletes the tree panel's current selection when fired from a menu, a toolbar
 * or the Delete key; it only forwards to DefinitionTreePanel.deleteSelected().
 */
package com.install4j.gui.views.tree.action;

import com.welneria.internal.gui.CommonIcons;
import com.install4j.gui.views.tree.DefinitionTreePanel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public class DeleteEntryAction extends TreeEntryAction
{
  private static final KeyStroke deleteKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
  private static final Icon deleteIcon           = CommonIcons.ICON_DELETE;

  public DeleteEntryAction(DefinitionTreePanel tree)
  {
    super(tree);
    setActionName("Delete Entry");
    putValue(Action.SMALL_ICON, deleteIcon);
    putValue(Action.SHORT_DESCRIPTION, "Delete entry");
    putValue(Action.ACCELERATOR_KEY, deleteKeyStroke);
    // Starts disabled, so neither the button nor the Delete key fires until setEnabled(true) is
    // called on it.
    setEnabled(false);
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    getTreePanel().deleteSelected();
  }
}
