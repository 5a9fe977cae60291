/*
 * Customizer tab for editing the Windows program group entries of a CreateProgramGroupAction.
 * initLayout builds the ProgramGroupEntriesTree and the default-launcher-links checkbox.
 * initDefaults adds a tab holding a note, the tree, a button bar and the checkbox. setObject binds
 * the checkbox to the action and loads the tree; it uses both components, so it needs initLayout
 * to have run first. save commits tree edits to the action, and fireEntriesChanged announces
 * changes to property listeners.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.welneria.internal.gui.ActionPopupMenu;
import com.welneria.internal.gui.CommonIcons;
import com.welneria.internal.gui.GuiHelper;
import com.welneria.internal.gui.HelpSupport;
import com.welneria.internal.gui.KeyStrokes;
import com.welneria.internal.gui.MultiLineLabel;
import com.welneria.internal.gui.PopupMenuButton;
import com.welneria.internal.gui.buttons.ButtonBar;
import com.exe4j.undo.UndoableCheckBox;
import com.exe4j.undo.ValueGetter;
import com.install4j.MessageDialogs;
import com.install4j.api.beaninfo.ProjectReportProperty;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.ReportUtil;
import com.install4j.gui.views.installer.beaninfos.customizers.FormComponentCustomizer;
import com.install4j.gui.views.installer.editor.InstallerEditor;
import com.install4j.gui.views.installer.edits.EditorState;
import com.install4j.runtime.beans.actions.desktop.CreateProgramGroupAction;
import com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import net.miginfocom.swing.MigLayout;

public class ProgramGroupEntriesPanel extends FormComponentCustomizer {
  private static final Icon TAB_ICON = MessageDialogs.loadIcon("tab_additional_entries_24.png");
  private static final KeyStroke ADD_KEY_STROKE = KeyStrokes.ADD;

  public static final String TAB_TITLE = "Windows Program Group Entries";
  public static final String ADD_BUTTON_NAME = "addButton";

  /**
   * The action being edited; null until setObject, and while null the config getter returns an
   * empty list and the setter does nothing.
   */
  private CreateProgramGroupAction action;
  private ProgramGroupEntriesTree entriesTree;
  private UndoableCheckBox addDefaultLinksCheckBox;
  /**
   * Editor whose frame and edited element the tree and checkbox use; filled in initLayout when the
   * no-argument constructor left it null.
   */
  private InstallerEditor screen;

  /** For the property sheet, which makes a bean's customizer with no arguments: the screen is the parent window's installer editor. */
  public ProgramGroupEntriesPanel() {
  }

  public ProgramGroupEntriesPanel(InstallerEditor screen) {
    this.screen = screen;
  }

  public InstallerEditor getScreen() {
    return screen;
  }

  /**
   * Commits the tree to the action; the checkbox listener calls it before reload, because reload
   * rebuilds the tree from the action and would otherwise drop uncommitted tree edits.
   */
  @Override
  protected void save() {
    entriesTree.commit();
  }

  @Override
  public void stopEditing() {
    // Ends both the base class's editing and any editing in progress in the tree.
    super.stopEditing();
    entriesTree.stopEditing();
  }

  @Override
  public void setObject(Object object) {
    action = (CreateProgramGroupAction) object;
    // On toggle, the flag is stored on the action first, then tree edits are committed, then the
    // tree is rebuilt so it reflects the new flag, and listeners are told last.
    addDefaultLinksCheckBox.bind((ValueGetter<Boolean>) action::isAddDefaultLauncherLinks, selected -> {
      action.setAddDefaultLauncherLinks(selected);
      save();
      entriesTree.reload();
      fireEntriesChanged();
    });
    // Initial load, so the tree shows the newly set action's entries.
    entriesTree.reload();
  }

  /**
   * Reads the checkbox rather than the action; both agree once setObject has bound them.
   */
  public boolean isAddDefaultLauncherLinks() {
    return addDefaultLinksCheckBox.isSelected();
  }

  /**
   * Returns a fresh empty list without an action, so changes a caller makes to it go nowhere.
   */
  public List<ProgramGroupEntryConfig> getProgramGroupEntryConfigs() {
    if (action == null) {
      return new ArrayList<>();
    }
    return action.getProgramGroupEntryConfigs();
  }

  public void setProgramGroupEntryConfigs(List<ProgramGroupEntryConfig> configs) {
    if (action != null) {
      action.setProgramGroupEntryConfigs(configs);
    }
  }

  @Override
  protected void initLayout() {
    super.initLayout();
    // Without a screen from the constructor, one is made from the parent window, which has to be a
    // ConfigurationView or the cast fails.
    if (screen == null) {
      screen = new InstallerEditor((ConfigurationView) getParentWindow());
    }
    // The tree constructor reads screen.getFrame(), which works because screen is set by now.
    entriesTree = new ProgramGroupEntriesTree(this);
    // The state supplier is a lambda, so it reads the screen's edited element each time it is
    // called rather than once now.
    addDefaultLinksCheckBox = new UndoableCheckBox("Show default launcher links", () -> new EditorState(screen.getEditedElement()), screen.getFrame());
  }

  @Override
  protected void initDefaults() {
    super.initDefaults();
    addTab(TAB_TITLE, TAB_ICON, createPanel());
  }

  private JPanel createPanel() {
    // One growing column for the note and tree plus a column for the button bar; the rows are the
    // note, the growing tree row and the checkbox row opened by "newline".
    JPanel panel = new JPanel(new MigLayout("insets 0", "[grow]0[]", "[][grow][]"));
    panel.add(new MultiLineLabel("Use drag and drop to move entries in the tree. Please note that the order of entries in a program group folder is not enforceable by the installer. "), "spanx, growx");
    panel.add(entriesTree, "grow");
    ButtonBar buttonBar = new ButtonBar(false);
    addButtons(buttonBar);
    panel.add(buttonBar.getPanel(), "growy");
    HelpSupport.addWithHelp(addDefaultLinksCheckBox, "newline", panel,
        "If selected, generated launchers are placed into the program group automatically with their default menu integration properties." +
            "<p>You can rename and move the default menu integrations in the program group entries tree. If you delete them, the default menu integration can be enabled again on the \"Executable info->Menu integration\" step of the launcher wizard.</p>"
    );
    return panel;
  }

  private void addButtons(ButtonBar buttonBar) {
    // Both ways of adding an entry share one popup behind the add button, which is named
    // ADD_BUTTON_NAME so it can be found by name.
    ActionPopupMenu popupMenu = new ActionPopupMenu();
    popupMenu.add(entriesTree.getEditAction());
    popupMenu.add(entriesTree.getAddUrlLinkAction());
    JButton addButton = new PopupMenuButton(CommonIcons.ADD, popupMenu);
    addButton.setToolTipText("Add files and structure to the definition tree" + GuiHelper.getKeyStrokeText(ADD_KEY_STROKE));
    addButton.setName(ADD_BUTTON_NAME);
    buttonBar.addButton(addButton, ButtonBar.FIRST);
    buttonBar.addAction(entriesTree.getNewFolderAction(), ButtonBar.NORMAL);
    buttonBar.addAction(entriesTree.getEditEntryAction(), ButtonBar.NORMAL);
    buttonBar.addAction(entriesTree.getRenameEntryAction(), ButtonBar.NORMAL);
    buttonBar.addAction(entriesTree.getDeleteEntryAction(), ButtonBar.NORMAL);

    buttonBar.addSeparator(ButtonBar.NORMAL);
    buttonBar.addAction(entriesTree.getCutAction(), ButtonBar.NORMAL);
    buttonBar.addAction(entriesTree.getCopyAction(), ButtonBar.NORMAL);
    buttonBar.addAction(entriesTree.getPasteAction(), ButtonBar.NORMAL);
    buttonBar.addGap(ButtonBar.NORMAL);
  }

  /**
   * Old and new values are both null, so listeners learn only that the entries changed, not how.
   */
  public void fireEntriesChanged() {
    getPropertyChangeSupport().firePropertyChange("entries", null, null);
  }

  @Override
  public ProjectReportProperty[] getProjectReportProperties() {
    // The report takes the flag from the checkbox and the entry listing from the tree's HTML.
    return new ProjectReportProperty[]{
        new ProjectReportProperty("Add default launcher links", ReportUtil.formatBoolean(addDefaultLinksCheckBox.isSelected())),
        new ProjectReportProperty("Program group entries", entriesTree.getReportHtml())
    };
  }
}
