/*
 * Abstract dialog, generic in the config type, for editing one program group entry that has a
 * display name and an icon file. The tree calls loadEntry with the config and its folder, which
 * clears the modified flag and fills the fields. On apply, isInputValid requires a non-blank name
 * that no other named node in the folder uses. saveEntry then marks the dialog modified if any
 * field differs from the config and writes the fields back. The tree reads isModified after the
 * dialog closes to decide whether to add a node or record an undo edit.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.welneria.internal.gui.OkCancelDialog;
import com.welneria.internal.gui.text.PlainTextField;
import com.exe4j.gui.file.FileFilters;
import com.install4j.MessageDialogs;
import com.install4j.api.beans.ExternalFile;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.FileChooserHandler;
import com.install4j.gui.views.common.FileChooserPanels;
import com.install4j.gui.views.common.FileChoosers;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.FolderNode;
import com.install4j.gui.views.common.tree.NamedNode;
import com.install4j.runtime.beans.screens.components.ProgramGroupWithIconConfig;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class ProgramGroupEntryEditPanel<C extends ProgramGroupWithIconConfig> extends OkCancelDialog {
  private static final int DEFAULT_WIDTH = 400;
  public static final String DISPLAY_NAME_FIELD = "displayNameTextField";
  public static final String ICON_FIELD = "iconTextField";

  private ProgramGroupEntriesTree tree;
  private C entry;
  /**
   * Folder whose children are checked for duplicate names; loadEntry must have set it before apply
   * runs.
   */
  private FolderNode parentNode;
  private JTextField displayNameField;
  private JTextField iconField;
  /**
   * Cleared by each loadEntry and set only by markModified, so it describes the latest load alone.
   */
  private boolean modified;

  public ProgramGroupEntryEditPanel(ProgramGroupEntriesTree tree) {
    super(tree.getOwnerView());
    this.tree = tree;
    setupDialog();
  }

  public boolean isModified() {
    return modified;
  }

  protected ProgramGroupEntriesTree getTree() {
    return tree;
  }

  protected JTextField getDisplayNameField() {
    return displayNameField;
  }

  protected JTextField getIconField() {
    return iconField;
  }

  @Override
  protected void initComponents() {
    super.initComponents();

    displayNameField = new PlainTextField();
    displayNameField.setName(DISPLAY_NAME_FIELD);

    iconField = new PlainTextField();
    iconField.setName(ICON_FIELD);
  }

  protected JComponent wrapField(JTextField field) {
    field.putClientProperty("showInstallerRuntimeVariables", Boolean.TRUE);
    return getParentFrame().wrapTextField(field);
  }

  protected JPanel createFieldPanel(JTextField field, FileChooserHandler chooser) {
    return FileChooserPanels.create(wrapField(field), field, chooser, null);
  }

  @Override
  protected int getPreferredWidth() {
    return DEFAULT_WIDTH;
  }

  @Override
  protected int getPreferredHeight() {
    return -1;
  }

  public void loadEntry(C entryConfig, FolderNode parentNode) {
    modified = false;
    this.entry = entryConfig;
    this.parentNode = parentNode;

    // Loaded from getSimpleName but saved through setName; saveEntry compares the trimmed field
    // against getSimpleName.
    displayNameField.setText(entryConfig.getSimpleName());
    iconField.setText(getPathString(entryConfig.getIconFile()));
  }

  @Override
  protected void applyChanges() {
    // When validation fails nothing is written to the entry and the base apply step is skipped.
    if (isInputValid()) {
      saveEntry(entry);
      super.applyChanges();
    }
  }

  protected void saveEntry(C entryConfig) {
    // Comparison has to come before writing; afterwards the fields would always match the config
    // and modified would never be set.
    markIfTextChanged(displayNameField, entryConfig.getSimpleName());
    markIfFileChanged(iconField, entryConfig.getIconFile());

    entryConfig.setName(displayNameField.getText().trim());
    // A blank icon field clears the icon to null.
    entryConfig.setIconFile(stringToExternalFile(iconField.getText()));
  }

  protected boolean isInputValid() {
    // requireNotEmpty returns true on a problem, hence the negation; short-circuiting runs the
    // duplicate check only for a non-blank name, so at most one message shows.
    return !requireNotEmpty(displayNameField, "display name") && !isNameDuplicate();
  }

  protected void markIfTextChanged(JTextField field, String textValue) {
    // The field is trimmed, so " App" against "App" is unchanged, while a null config value always
    // counts as changed.
    if (!field.getText().trim().equals(textValue)) {
      markModified();
    }
  }

  protected void markIfFileChanged(JTextField field, File fileValue) {
    // Blank text still becomes a File, but filesEqual treats an empty path like null, so a blank
    // field against a null icon counts as unchanged.
    if (!filesEqual(new File(field.getText()), fileValue)) {
      markModified();
    }
  }

  protected void markIfCheckChanged(JCheckBox checkBox, boolean configValue) {
    if (checkBox.isSelected() != configValue) {
      markModified();
    }
  }

  private void markModified() {
    modified = true;
  }

  /**
   * Returns true when the field is blank, after warning the user and focusing the field.
   */
  protected boolean requireNotEmpty(JTextField field, String fieldName) {
    if (field.getText().trim().isEmpty()) {
      MessageDialogs.showMessage(this, "The " + fieldName + " must not be empty.", null, JOptionPane.WARNING_MESSAGE);
      field.requestFocus();
      return true;
    }
    return false;
  }

  private boolean isNameDuplicate() {
    String name = displayNameField.getText().trim();
    int childCount = parentNode.getChildCount();
    for (int i = 0; i < childCount; i++) {
      DefinitionNode child = (DefinitionNode) parentNode.getChildAt(i);
      // The entry being edited is skipped by identity of its config, so keeping its own name is
      // not a duplicate; a new entry's config is not in the tree yet, so nothing is skipped for
      // it.
      if (child instanceof ProgramGroupEntryNode && ((ProgramGroupEntryNode) child).getConfig() == entry) {
        continue;
      }
      // Exact, case-sensitive match against the trimmed field text.
      if (child instanceof NamedNode
          && ((NamedNode) child).getDisplayName().equals(name)) {
        MessageDialogs.showMessage(this, "This name is already defined in the same folder.", null, JOptionPane.WARNING_MESSAGE);
        displayNameField.requestFocus();
        return true;
      }
    }
    return false;
  }

  protected class IconFileChooser implements FileChooserHandler {
    @Override
    public File chooseFile(ActionEvent e) {
      // Only single-file choice is supported; chooseFiles throws.
      return FileChoosers.chooseFile(ProgramGroupEntryEditPanel.this, ProgramGroupEntryEditPanel.this.getParentFrame(), "Choose icon file", FileFilters.ICON_EXTENSIONS, "Icon files");
    }

    @Override
    public File chooseFiles(ActionEvent e) {
      throw new UnsupportedOperationException();
    }
  }

  protected String getPathString(File file) {
    return file == null ? "" : file.getPath();
  }

  /**
   * Blank or whitespace-only text gives null; other text becomes the path untrimmed.
   */
  protected File stringToFile(String path) {
    return path.trim().isEmpty() ? null : new File(path);
  }

  protected ExternalFile stringToExternalFile(String path) {
    return path.trim().isEmpty() ? null : new ExternalFile(path);
  }

  /**
   * With a null side, equal only if both are null or empty, so (null, "") is true and (null,
   * "a.ico") is false; otherwise File.equals compares the abstract paths.
   */
  protected boolean filesEqual(File file1, File file2) {
    if (file1 == null || file2 == null) {
      return (file1 == null || file1.getPath().isEmpty()) && (file2 == null || file2.getPath().isEmpty());
    }
    return file1.equals(file2);
  }

  protected ownerView getParentFrame() {
    return tree.getOwnerView();
  }
}
