/*
 * Swing action that asks the tree panel to create a new folder, fired from a menu, a toolbar or
 * the platform menu shortcut with Shift and F.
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

public class NewFolderAction extends TreeEntryAction
{
  private static final Icon newFolderIcon = MessageDialogs.loadIcon("new_folder_16.png");
  private static final KeyStroke newFolderKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyboardUtil.MENU_SHORTCUT_MASK | KeyEvent.SHIFT_DOWN_MASK);

  /**
   * Unlike the delete, edit and rename actions, this constructor never calls setEnabled(false), so
   * the action is enabled from creation.
   */
  public NewFolderAction(DefinitionTreePanel tree)
  {
    super(tree);
    setActionName("New Folder");
    putValue(Action.SMALL_ICON, newFolderIcon);
    putValue(Action.SHORT_DESCRIPTION, "Create a new folder");
    putValue(Action.ACCELERATOR_KEY, newFolderKeyStroke);
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    getTreePanel().createFolder();
  }
}
