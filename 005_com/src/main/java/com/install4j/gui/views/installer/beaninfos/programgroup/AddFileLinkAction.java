/*
 * Swing action that adds a file link to a program group entries tree. The constructor sets its
 * name, icon, tooltip and accelerator, which is N with Shift and the menu shortcut mask.
 * actionPerformed hands off to the tree's addFileEntry.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.welneria.internal.gui.KeyStrokes;
import com.install4j.MessageDialogs;
import com.install4j.gui.views.tree.action.EditAction;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * Adds a file link through the owning tree, which asks for it in the file link dialog.
 */
public class AddFileLinkAction extends EditAction {
  private static final Icon ICON = MessageDialogs.loadIcon("file_16.png");
  private static final KeyStroke SHORTCUT = KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyStrokes.MENU_SHORTCUT_MASK | KeyEvent.SHIFT_DOWN_MASK);

  public AddFileLinkAction(ProgramGroupEntriesTree tree) {
    super(tree);
    setName("Add File Link");
    putValue(SMALL_ICON, ICON);
    putValue(SHORT_DESCRIPTION, "Add a file link to the program group");
    putValue(ACCELERATOR_KEY, SHORTCUT);
  }

  /**
   * The cast relies on the constructor, which accepts only a ProgramGroupEntriesTree.
   */
  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    ((ProgramGroupEntriesTree) getTree()).addFileEntry();
  }
}
