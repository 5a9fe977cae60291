/*
 * Editor list of installation types built on a generic item list panel. Add, remove and move
 * requests go through a ListEditSupport, which turns them into undoable edits. Editing a single
 * entry runs the shared InstallationTypeDialog on the config in place and records an EditAction
 * holding property snapshots from before and after the edit. The list also acts as the
 * IdDisplayMode given to the cell renderer, and passes modifications on to the owning panel as a
 * types-changed event.
 */
package com.install4j.gui.views.installer.beaninfos.installationtypes;

import com.install4j.gui.views.common.IdDisplayMode;
import com.welneria.internal.gui.renderers.ListRenderer;
import com.welneria.internal.util.BeanUtil;
import com.exe4j.undo.EditContext;
import com.exe4j.undo.ListEditSupport;
import com.exe4j.undo.ReversibleEdit;
import com.exe4j.undo.UndoOwner;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.ItemListPanel;
import com.install4j.gui.views.installer.edits.EditorState;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import java.util.List;

import javax.swing.JComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public class InstallationTypesList extends ItemListPanel implements IdDisplayMode {
  private InstallationTypesPanel ownerPanel;
  private InstallationTypeDialog editDialog;
  private ListEditSupport<InstallationTypeConfig> itemEditor;

  public InstallationTypesList(InstallationTypesPanel ownerPanel) {
    super(ownerPanel);
    this.ownerPanel = ownerPanel;
    // The lambda creates an EditorState from the current session only when the edit support asks
    // for one.
    itemEditor = new ListEditSupport<>(this, ownerPanel.getParentWindow(), () -> new EditorState(ownerPanel.getContext().getSession()));
  }

  @Override
  protected ListRenderer createCellRenderer() {
    return new InstallationTypeCellRenderer(this);
  }

  @Override
  public String getItemName(boolean plural) {
    return plural ? "installation types" : "installation type";
  }

  @Override
  public void modified() {
    // Every reported modification is passed on as the owning panel's types-changed event.
    ownerPanel.fireTypesChanged();
  }

  @Override
  public void createItem() {
    // The new config is edited before it has an id; getNextId is called only after the dialog is
    // confirmed, and only then is the item inserted.
    InstallationTypeConfig newConfig = new InstallationTypeConfig();
    if (runEditDialog(newConfig)) {
      newConfig.setId(String.valueOf(ownerPanel.getParentWindow().getProjectConfig().getNextId()));
      insertItem(newConfig);
    }
  }

  private boolean runEditDialog(InstallationTypeConfig newConfig) {
    // Created lazily on first use and then reused for every later create and edit.
    if (editDialog == null) {
      editDialog = new InstallationTypeDialog(ownerPanel);
    }
    editDialog.setConfig(newConfig);

    editDialog.setVisible(true);
    // The config is written only in doOk, so a canceled dialog leaves it exactly as it was.
    return !editDialog.isCanceled();
  }

  @Override
  protected void editItem() {
    int[] rows = getSelectedIndices();
    // Editing needs exactly one selected row; with no selection or several selected rows this does
    // nothing.
    if (rows.length != 1) {
      return;
    }
    int selectedRow = rows[0];
    InstallationTypeConfig config = (InstallationTypeConfig) getModel().get(selectedRow);
    // Snapshots before and after editing are kept for undo and redo
    InstallationTypeConfig oldConfig = new InstallationTypeConfig();
    BeanUtil.copyProperties(config, oldConfig);
    if (runEditDialog(config)) {
      InstallationTypeConfig newConfig = new InstallationTypeConfig();
      BeanUtil.copyProperties(config, newConfig);
      ownerView project = ownerPanel.getParentWindow();
      project.getUndoManager().addEdit(new EditAction(config, oldConfig, newConfig, "Edited installation component",
              new EditorState(ownerPanel.getContext().getSession()), getListComponent(), project));

      // The list holds the config object itself, which the dialog changed in place, so a repaint
      // is enough to show the new name and icon.
      getListComponent().repaint();
    }

  }

  @Override
  protected boolean isEditable() {
    return true;
  }

  protected void addItem(InstallationTypeConfig resource) {
    // Goes through the edit support so the addition becomes an undoable edit.
    itemEditor.add(resource);
  }

  @Override
  protected void removeItems(int[] originalIndices, List items) {
    itemEditor.remove(originalIndices, items);
  }

  @Override
  protected void moveUp(int[] originalIndices, List items) {
    itemEditor.moveUp(originalIndices, items);
  }

  @Override
  protected void moveDown(int[] originalIndices, List items) {
    itemEditor.moveDown(originalIndices, items);
  }

  @Nls
  @NotNull
  public String describeAddition(InstallationTypeConfig resource) {
    return "Added installation type";
  }

  @Nls
  @NotNull
  @Override
  public String describeRemoval(int numItems, List items) {
    // A count above one gives, for example, "Removed 3 installation types"; any other count gives
    // the singular text.
    return numItems > 1 ? "Removed " + numItems + " installation types" : "Removed installation type";
  }

  @Nls
  @NotNull
  @Override
  public String describeMoveUp(int numItems, List items) {
    return numItems > 1 ? "Moved up " + numItems + " installation types" : "Moved up installation type";
  }

  @Nls
  @NotNull
  @Override
  public String describeMoveDown(int numItems, List items) {
    return numItems > 1 ? "Moved down " + numItems + " installation types" : "Moved down installation type";
  }

  @Override
  protected void addItemObject(Object item) {
    // Untyped hook of the base panel; the item must be an InstallationTypeConfig or the cast
    // throws.
    addItem((InstallationTypeConfig) item);
  }

  @Nls
  @NotNull
  @Override
  public String describeAddedObject(Object item) {
    return describeAddition((InstallationTypeConfig) item);
  }

  /**
   * Undo and redo copy a snapshot's properties back into the same config object that sits in the
   * list, so the entry keeps its identity and only a repaint is needed.
   */
  private class EditAction extends ReversibleEdit {
    private final InstallationTypeConfig target;
    private final InstallationTypeConfig before;
    private final InstallationTypeConfig after;

    public EditAction(InstallationTypeConfig target, InstallationTypeConfig before, InstallationTypeConfig after, String name, EditContext state, JComponent component, UndoOwner callback) {
      super(name, state, component, callback);
      this.target = target;
      this.before = before;
      this.after = after;
    }

    @Override
    protected void doUndo() {
      applyConfig(before, target);
    }

    @Override
    protected void doRedo() {
      applyConfig(after, target);
    }

    private void applyConfig(InstallationTypeConfig source, InstallationTypeConfig destination) {
      BeanUtil.copyProperties(source, destination);
      InstallationTypesList.this.getListComponent().repaint();
    }
  }
}
