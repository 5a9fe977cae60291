/*
 * Swing action bound to the platform menu shortcut plus R that renames the selected tree entry by
 * forwarding to DefinitionTreePanel.editSelected().
 */
package com.install4j.gui.views.tree.action;

import com.welneria.internal.gui.KeyboardUtil;
import com.install4j.MessageDialogs;
import com.install4j.gui.views.tree.DefinitionTreePanel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public class RenameEntryAction extends TreeEntryAction
{
  private static final Icon renameIcon          = MessageDialogs.loadIcon("name_edit_16.png");
  private static final KeyStroke renameKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyboardUtil.MENU_SHORTCUT_MASK);

  public RenameEntryAction(DefinitionTreePanel tree)
  {
    super(tree);
    setActionName("Rename Entry");
    putValue(Action.SMALL_ICON, renameIcon);
    putValue(Action.SHORT_DESCRIPTION, "Rename entry");
    putValue(Action.ACCELERATOR_KEY, renameKeyStroke);
    // Disabled at creation, like the delete and edit actions, until something enables it.
    setEnabled(false);
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    // Calls editSelected, not activateSelected as EditEntryAction does, so the two actions reach
    // different panel operations.
    getTreePanel().editSelected();
  }
}
