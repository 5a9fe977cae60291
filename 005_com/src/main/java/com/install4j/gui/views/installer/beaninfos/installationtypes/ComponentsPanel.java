/*
 * Tab that chooses which components an installation type installs: all, the defaults, or a
 * specific set checked in a component tree, plus whether the user may customize the selection.
 * load copies the dialog's config into the radio buttons, tree and check box. save writes them
 * back and reports whether anything changed. The radio buttons' action events keep the tree
 * enabled only for the specific choice.
 */
package com.install4j.gui.views.installer.beaninfos.installationtypes;

import com.welneria.internal.gui.ComponentScrollPane;
import com.welneria.internal.gui.tree.TreeView;
import com.welneria.internal.util.ModificationListener;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.components.ui.tree.ComponentTree;
import com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import net.miginfocom.swing.MigLayout;

public class ComponentsPanel extends AbstractInstallationTypePanel implements ModificationListener, ActionListener {
  private JRadioButton allRadio;
  private JRadioButton defaultRadio;
  private JRadioButton specificRadio;
  private ButtonGroup typeGroup;
  private ComponentTree componentTree;
  private TreeView treeView;
  private ComponentScrollPane scrollPane;

  private JCheckBox customizeCheckBox;

  public ComponentsPanel(InstallationTypeDialog ed) {
    super(ed);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    // Any of the three radios can change which choice is selected, so the tree's enabled state is
    // recomputed for each of them.
    if (source == allRadio || source == defaultRadio || source == specificRadio) {
      updateTreeEnabled();
    }
  }

  @Override
  public void modified() {
  }

  @Override
  public void load() {
    InstallationTypeConfig config = getConfig();
    ownerView project = getProject();
    // The tree receives every component id of the project together with the ids this type has
    // stored as selected.
    List componentIds = project.getProjectConfig().getComponentRegistry().getAllComponentIds();

    componentTree.setComponents(componentIds, getSelectedComponentIds());
    ComponentsSelectionType type = config.getComponentsSelectionType();
    if (type == ComponentsSelectionType.ALL) {
      allRadio.setSelected(true);
    } else if (type == ComponentsSelectionType.DEFAULT) {
      defaultRadio.setSelected(true);
    } else {
      specificRadio.setSelected(true);
    }
    customizeCheckBox.setSelected(config.isUserCanCustomize());
    // Needed after the radios are set, because setSelected does not fire the action events that
    // would otherwise update the tree.
    updateTreeEnabled();
  }

  private List<String> getSelectedComponentIds() {
    InstallationTypeConfig config = getConfig();
    return config.getSelectedComponentIds();
  }

  @Override
  public boolean save() {
    InstallationTypeConfig config = getConfig();
    ComponentsSelectionType type;
    if (allRadio.isSelected()) {
      type = ComponentsSelectionType.ALL;
    } else if (defaultRadio.isSelected()) {
      type = ComponentsSelectionType.DEFAULT;
    } else {
      type = ComponentsSelectionType.SPECIFIC;
    }
    // Checked ids are stored even when ALL or DEFAULT is chosen, so a later load checks them again
    // in the tree.
    List checkedIds = componentTree.getCheckedIds();
    // Compared before the setters below overwrite the config. The id lists compare with
    // List.equals, so the same ids in a different order, such as [a, b] against [b, a], count as a
    // change.
    boolean modified = type != config.getComponentsSelectionType() ||
        !config.getSelectedComponentIds().equals(checkedIds) ||
        config.isUserCanCustomize() != customizeCheckBox.isSelected();

    config.setComponentsSelectionType(type);
    config.setSelectedComponentIds(checkedIds);
    config.setUserCanCustomize(customizeCheckBox.isSelected());
    return modified;
  }

  @Override
  protected void createComponents() {
    super.createComponents();
    allRadio = new JRadioButton("All installation components");
    defaultRadio = new JRadioButton("Default installation components");
    specificRadio = new JRadioButton("Specific installation components:");
    typeGroup = new ButtonGroup();

    typeGroup.add(allRadio);
    typeGroup.add(defaultRadio);
    typeGroup.add(specificRadio);

    // Tree and view refer to each other, so the view is handed back to the tree once it has been
    // built.
    componentTree = new ComponentTree(this);
    treeView = new TreeView(componentTree);
    componentTree.setTreeView(treeView);
    treeView.setRootVisible(false);
    treeView.setShowsRootHandles(true);

    scrollPane = new ComponentScrollPane(treeView);
    customizeCheckBox = new JCheckBox("User can customize component selection in \"Installation Components\" screen");
  }

  @Override
  protected void layoutComponents() {
    super.layoutComponents();
    // A single growing column in which the fourth row, the scroll pane, takes the extra height.
    setLayout(new MigLayout("wrap", "[grow]", "[][][][grow][]"));
    add(allRadio);
    add(defaultRadio);
    add(specificRadio);
    add(scrollPane, "grow");
    add(customizeCheckBox);
  }

  @Override
  protected void bindListeners() {
    super.bindListeners();
    allRadio.addActionListener(this);
    defaultRadio.addActionListener(this);
    specificRadio.addActionListener(this);
  }

  // The component tree is only editable for a specific selection
  private void updateTreeEnabled() {
    treeView.setEnabled(specificRadio.isSelected());
  }

}
