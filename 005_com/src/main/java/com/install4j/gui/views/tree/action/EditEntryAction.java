/*
 * Swing action bound to Enter that opens the selected tree entry for editing, and tells the panel
 * whether the request came from the keyboard or from a button.
 */
package com.install4j.gui.views.tree.action;

import com.install4j.MessageDialogs;
import com.install4j.gui.views.tree.ActivationSource;
import com.install4j.gui.views.tree.DefinitionTreePanel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.KeyStroke;

public class EditEntryAction extends TreeEntryAction
{
  private static final KeyStroke editKeyStroke  = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
  private static final Icon editIcon            = MessageDialogs.loadIcon("item_edit_16.png");
  private static final Icon editLargeIcon       = MessageDialogs.loadIcon("item_edit_24.png");

  public EditEntryAction(DefinitionTreePanel tree)
  {
    super(tree);
    setActionName("Edit Entry");
    putValue(Action.SMALL_ICON, editIcon);
    // Stored under a plain string key rather than an Action constant, so only code that reads
    // "largeIcon" picks up the 24-pixel icon.
    putValue("largeIcon", editLargeIcon);
    putValue(Action.SHORT_DESCRIPTION, "Edit entry");
    putValue(Action.ACCELERATOR_KEY, editKeyStroke);
    setEnabled(false);
  }

  @Override
  public void actionPerformed(ActionEvent e)
  {
    ActivationSource source;
    // An event whose source is the JTree itself is taken as the Enter accelerator; any other
    // source, such as a toolbar button or menu item, is reported as BUTTON.
    if (e.getSource() instanceof JTree)
      source = ActivationSource.ACCELERATOR;
    else
      source = ActivationSource.BUTTON;
    getTreePanel().activateSelected(source);
  }
}
