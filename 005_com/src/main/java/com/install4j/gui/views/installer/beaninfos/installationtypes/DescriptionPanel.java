/*
 * Tab for an installation type's description text and two display options: whether the description
 * is expanded automatically and whether the help button is hidden. load fills the text area and
 * check boxes from the dialog's config. save writes the trimmed text and both flags back and
 * returns whether any of them differed. The hide-help box is enabled only while the expand box is
 * checked.
 */
package com.install4j.gui.views.installer.beaninfos.installationtypes;

import com.welneria.internal.gui.ComponentScrollPane;
import com.welneria.internal.gui.MultiLineLabel;
import com.welneria.internal.gui.text.EditorTextArea;
import com.install4j.gui.views.common.variables.VariablesButton;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public class DescriptionPanel extends AbstractInstallationTypePanel implements ActionListener {
  /**
   * Zero-size rectangle at the origin; scrolling it into view moves the text area's viewport to
   * the top-left.
   */
  private static final Rectangle EMPTY_RECT = new Rectangle(0, 0, 0, 0);

  private MultiLineLabel hintLabel;
  private JTextArea descriptionArea;
  private ComponentScrollPane scrollPane;
  private JButton variablesButton;
  private JCheckBox expandCheckBox;
  private JCheckBox hideHelpCheckBox;

  public DescriptionPanel(InstallationTypeDialog ed) {
    super(ed);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == expandCheckBox) {
      updateHelpEnabled();
    }
  }

  @Override
  public void load() {
    InstallationTypeConfig config = getConfig();
    descriptionArea.setText(config.getDescription());
    // Scroll back to the top after the text has been laid out
    SwingUtilities.invokeLater(() -> descriptionArea.scrollRectToVisible(EMPTY_RECT));
    expandCheckBox.setSelected(config.isDisplayDescription());
    hideHelpCheckBox.setSelected(config.isHideHelpButton());
    updateHelpEnabled();
  }

  @Override
  public boolean save() {
    InstallationTypeConfig config = getConfig();

    // Text is trimmed before both comparing and storing, so padding at the ends is not a change;
    // for example, a stored "Setup" against a typed " Setup " makes this part false.
    boolean modified = !config.getDescription().equals(descriptionArea.getText().trim()) ||
        config.isDisplayDescription() != expandCheckBox.isSelected() ||
        config.isHideHelpButton() != hideHelpCheckBox.isSelected();

    config.setDescription(descriptionArea.getText().trim());
    config.setDisplayDescription(expandCheckBox.isSelected());
    config.setHideHelpButton(hideHelpCheckBox.isSelected());
    return modified;
  }

  @Override
  protected void createComponents() {
    super.createComponents();
    hintLabel = new MultiLineLabel();
    hintLabel.setText("You can optionally enter a description for this installation type that can be displayed to the user in the installer.");
    descriptionArea = new EditorTextArea();
    descriptionArea.setLineWrap(true);
    descriptionArea.setWrapStyleWord(true);
    descriptionArea.putClientProperty("showI18nVariables", Boolean.TRUE);
    scrollPane = new ComponentScrollPane(descriptionArea);
    // getProject already works here because the base constructor stores the dialog before it calls
    // createComponents.
    variablesButton = new VariablesButton(descriptionArea, getProject());
    expandCheckBox = new JCheckBox("Expand description automatically");
    hideHelpCheckBox = new JCheckBox("Hide help button");
  }

  @Override
  protected void layoutComponents() {
    super.layoutComponents();
    // The second row, which holds the scroll pane, takes the extra height.
    setLayout(new MigLayout("wrap", "[grow]", "[][grow][][][]"));
    add(hintLabel, "growx");
    add(scrollPane, "grow");
    add(variablesButton);
    add(expandCheckBox);
    add(hideHelpCheckBox);
  }

  @Override
  protected void bindListeners() {
    super.bindListeners();
    expandCheckBox.addActionListener(this);
  }

  private void updateHelpEnabled() {
    // The hide-help box can be toggled only while auto-expand is checked, but save stores its
    // value either way.
    hideHelpCheckBox.setEnabled(expandCheckBox.isSelected());
  }

}
