/*
 * Undoable change that pairs a node's displayed value with a ConfigEntry value, restoring or
 * reapplying both together. The config entry is written first and then the superclass sets and
 * refreshes the node, so anything notified by that refresh already sees the matching config value.
 */
package com.install4j.gui.views.tree.edit;

import com.exe4j.undo.EditFlags;
import com.exe4j.undo.EditImportance;
import com.install4j.config.ConfigEntry;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.DefinitionTreePanel;

import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;

public class ConfigValueEdit extends SetNodeValueEdit
{
  /**
   * Held by reference; undo and redo write into this same entry object.
   */
  private final ConfigEntry config;
  private final String oldConfigValue;
  private final String newConfigValue;

  public ConfigValueEdit(DefinitionNode node, ConfigEntry config, String oldNodeValue, String newNodeValue, String oldConfigValue, String newConfigValue, DefinitionTreePanel tree, String text, EditImportance importance, EditFlags flags)
  {
    super(node, oldNodeValue, newNodeValue, tree, text, importance, flags);
    this.config = config;
    this.oldConfigValue = oldConfigValue;
    this.newConfigValue = newConfigValue;
  }

  @Override
  protected void performUndo() throws CannotUndoException
  {
    this.config.setValue(oldConfigValue);
    super.performUndo();
  }

  @Override
  protected void performRedo() throws CannotRedoException
  {
    this.config.setValue(newConfigValue);
    super.performRedo();
  }
}
