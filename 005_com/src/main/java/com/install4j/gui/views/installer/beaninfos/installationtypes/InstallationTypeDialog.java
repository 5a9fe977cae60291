/*
 * Dialog that edits one installation type config through a name field, an optional custom id, and
 * tabs for components and description. setConfig binds a config and loads the fields and both tabs
 * from it. doOk checks the name and id against the other types via the parent panel. It then saves
 * the tabs and the header fields into the same config object and notifies the panel when something
 * changed. The list reuses a single dialog, so setConfig must run before each showing.
 */
package com.install4j.gui.views.installer.beaninfos.installationtypes;

import com.welneria.internal.gui.BaseDialog;
import com.welneria.internal.gui.TabbedPane;
import com.welneria.internal.gui.text.EditorTextField;
import com.install4j.MessageDialogs;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class InstallationTypeDialog extends BaseDialog {
  private static final int DEFAULT_WIDTH = 500;
  private static final int DEFAULT_HEIGHT = 500;

  public static final String NAME_FIELD_NAME = "nameTextField";

  private InstallationTypeConfig config;
  private InstallationTypesPanel parentPanel;

  private JTextField nameField;
  private JCheckBox customIdCheckBox;
  private JTextField customIdField;

  private JTabbedPane tabs;

  private ComponentsPanel componentsPanel;
  private DescriptionPanel descriptionPanel;

  public InstallationTypeDialog(InstallationTypesPanel parentPanel) {
    super(parentPanel.getParentWindow());
    this.parentPanel = parentPanel;
    initDialog();
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == customIdCheckBox) {
      updateCustomIdEnabled();
    } else {
      // All other sources go on to the base dialog's handling.
      super.actionPerformed(e);
    }
  }

  public InstallationTypesPanel getParentPanel() {
    return parentPanel;
  }

  public InstallationTypeConfig getConfig() {
    return config;
  }

  public void setConfig(InstallationTypeConfig config) {
    this.config = config;
    nameField.setText(config.getName());
    // An empty customized id means no custom id, so the box is checked only when an id is stored;
    // an empty one also leaves the id field disabled after updateCustomIdEnabled.
    customIdCheckBox.setSelected(!config.getCustomizedId().isEmpty());
    customIdField.setText(config.getCustomizedId());

    // The tabs read the config through getConfig, so the field must be assigned before they load.
    componentsPanel.load();
    descriptionPanel.load();
    updateCustomIdEnabled();
  }

  @Override
  protected String getDialogTitle() {
    return "Configure Installation Type";
  }

  @Override
  protected void createComponents() {
    super.createComponents();
    nameField = new EditorTextField();
    nameField.setName(NAME_FIELD_NAME);

    customIdCheckBox = new JCheckBox("Custom ID:");
    customIdField = new EditorTextField();
    tabs = new TabbedPane();
    componentsPanel = new ComponentsPanel(this);
    descriptionPanel = new DescriptionPanel(this);
  }

  @Override
  protected void addListeners() {
    super.addListeners();
    customIdCheckBox.addActionListener(this);
  }

  @Override
  protected JComponent createContent() {
    // Two columns, a label and a growing field. An unrelated gap separates the header rows from
    // the tabs, which span both columns and take the extra height.
    JPanel panel = new JPanel(new MigLayout("insets 0", "[][grow]", "[][]unrel[grow]"));

    panel.add(new JLabel("Name:"));
    panel.add(getParentPanel().getParentWindow().wrapTextField(nameField), "growx, wrap");
    panel.add(customIdCheckBox);
    panel.add(customIdField, "growx, wrap");

    tabs.addTab("Components", componentsPanel);
    tabs.addTab("Description", descriptionPanel);

    panel.add(tabs, "spanx, grow");

    return panel;
  }

  @Override
  protected int getDefaultWidth() {
    return DEFAULT_WIDTH;
  }

  @Override
  protected int getDefaultHeight() {
    return DEFAULT_HEIGHT;
  }

  @Override
  protected void doOk() {
    String name = nameField.getText().trim();
    String customizedId = customIdField.getText().trim();
    // Checks run in this order: empty name, duplicate name, then, only with the box checked, empty
    // id and duplicate id. The first failure shows a message, focuses its field and returns
    // without saving, so the dialog stays open.
    if (name.isEmpty()) {
      MessageDialogs.showMessage(this, "The name must not be empty.", null, 2);
      nameField.requestFocus();
      return;
    }

    // Passing the edited config lets the panel skip it, so keeping the type's current name passes;
    // names are compared after trimming.
    if (!parentPanel.isNameAvailable(name, config)) {
      MessageDialogs.showMessage(this, "This name already exists.", null, 2);
      nameField.requestFocus();
      return;
    }

    if (customIdCheckBox.isSelected()) {
      if (customizedId.isEmpty()) {
        MessageDialogs.showMessage(this, "The ID must not be empty.", null, 2);
        customIdField.requestFocus();
        return;
      }
      if (!parentPanel.isIdAvailable(customizedId, config)) {
        MessageDialogs.showMessage(this, "This ID already exists.", null, 2);
        customIdField.requestFocus();
        return;
      }
    }

    // Both panels must always be saved, so no short-circuit evaluation here
    boolean componentsModified = componentsPanel.save();
    componentsModified |= descriptionPanel.save();

    // Evaluated before setName overwrites the old name. The custom id is not part of this test.
    boolean modified = componentsModified || !config.getName().equals(name);

    config.setName(name);
    // An unchecked box stores an empty id, which setConfig reads back as no custom id.
    config.setCustomizedId(customIdCheckBox.isSelected() ? customizedId : "");
    if (modified) {
      parentPanel.fireTypesChanged();
    }

    // Reached only after every check passed and the config has been updated.
    super.doOk();
  }

  private void updateCustomIdEnabled() {
    customIdField.setEnabled(customIdCheckBox.isSelected());
  }

}
