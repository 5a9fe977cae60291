/*
 * Swing action for adding a URL link to a program group entries tree. The constructor sets its
 * name, web icon, tooltip and an accelerator of U with Shift and the menu shortcut mask.
 * actionPerformed calls addUrlLink on the tree it was built with, which adds an entry only when
 * its dialog is confirmed with a change.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.welneria.internal.gui.KeyStrokes;
import com.install4j.MessageDialogs;
import com.install4j.gui.views.tree.action.TreeEntryAction;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * The tree creates this action itself in initTree, while its file counterpart comes from
 * createEditAction; the cast in actionPerformed relies on the constructor's parameter type.
 */
public class AddUrlLinkAction extends TreeEntryAction {
  private static final Icon ICON = MessageDialogs.loadIcon("web_16.png");
  private static final KeyStroke SHORTCUT = KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyStrokes.MENU_SHORTCUT_MASK | KeyEvent.SHIFT_DOWN_MASK);

  public AddUrlLinkAction(ProgramGroupEntriesTree tree) {
    super(tree);
    setName("Add URL Link");
    putValue(SMALL_ICON, ICON);
    putValue(SHORT_DESCRIPTION, "Add a URL link to the program group");
    putValue(ACCELERATOR_KEY, SHORTCUT);
  }

  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    ((ProgramGroupEntriesTree) getTree()).addUrlLink();
  }
}
