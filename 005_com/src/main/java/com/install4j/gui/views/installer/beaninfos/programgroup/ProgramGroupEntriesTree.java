/*
 * Tree panel that edits a program group's folders, file links, URL links and launcher entries,
 * built on DefinitionTreePanel with its own model and renderer. Adding or editing a file or URL
 * entry goes through a dialog that is created on first use and then reused; only a confirmed
 * dialog that changed something adds a node or records an undoable edit. Launcher nodes are
 * instead renamed through a name prompt that sets the launcher's menu name. Edits go to the owner
 * view's undo manager with an EditorState for the panel's screen. Inserted launcher nodes get
 * their launchers excluded from menu integration. getReportHtml renders the tree plus a table of
 * extra properties for each entry.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.welneria.internal.gui.GuiHelper;
import com.welneria.internal.gui.InputDialog;
import com.welneria.internal.text.HtmlUtil;
import com.welneria.internal.util.BeanCopier;
import com.exe4j.gui.window.WindowOwner;
import com.exe4j.undo.AbstractEdit;
import com.exe4j.undo.UndoOwner;
import com.exe4j.undo.UndoState;
import com.install4j.MessageDialogs;
import com.install4j.config.launcher.LauncherConfig;
import com.install4j.gui.ReportUtil;
import com.install4j.gui.views.common.InputDialogBuilder;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.DefinitionTreeModel;
import com.install4j.gui.views.tree.DefinitionTreePanel;
import com.install4j.gui.views.tree.DefinitionTreeRenderer;
import com.install4j.gui.views.tree.FolderNode;
import com.install4j.gui.views.tree.ItemType;
import com.install4j.gui.views.common.tree.NamedNode;
import com.install4j.gui.views.tree.action.EditAction;
import com.install4j.gui.views.installer.editor.InstallerEditor;
import com.install4j.gui.views.installer.edits.EditorState;
import com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig;
import com.install4j.runtime.beans.screens.components.ProgramGroupFileConfig;
import com.install4j.runtime.beans.screens.components.ProgramGroupUrlConfig;
import com.install4j.runtime.beans.screens.components.ProgramGroupWithIconConfig;

import java.awt.Dimension;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class ProgramGroupEntriesTree extends DefinitionTreePanel {
  private static final Dimension PREFERRED_SIZE = new Dimension(200, 300);

  /**
   * Owning panel; supplies the screen used for the frame and for undo states.
   */
  private ProgramGroupEntriesPanel panel;
  private AddUrlLinkAction addUrlLinkAction;
  /**
   * Created on first use and reused; each call loads the entry to edit afresh.
   */
  private ProgramGroupFileEditor fileEditor;
  private ProgramGroupUrlEditor urlEditor;

  public ProgramGroupEntriesTree(ProgramGroupEntriesPanel panel) {
    // The panel's screen must already be set, which ProgramGroupEntriesPanel.initLayout ensures
    // before building this tree.
    super(panel.getScreen().getFrame());
    this.panel = panel;
  }

  public ProgramGroupEntriesPanel getPanel() {
    return panel;
  }

  public AddUrlLinkAction getAddUrlLinkAction() {
    return addUrlLinkAction;
  }

  /** Writes the tree's entries back into the action. */
  public void commit() {
    getModel().applyChanges();
  }

  /** Rebuilds the tree from the action's entries. */
  public void reload() {
    getModel().rebuild();
    reloadTree();
  }

  @Override
  public void updateState() {
  }

  @Override
  protected String getItemName(boolean capitalize) {
    return capitalize ? "Entry" : "entry";
  }

  @Override
  protected void editFolder(FolderNode folderNode) {
  }

  @Override
  protected boolean allowsEdit() {
    return true;
  }

  @Override
  protected boolean allowsFolderEdit() {
    return false;
  }

  @Override
  protected boolean allowsItemRename() {
    return false;
  }

  @Override
  protected String getTreeTitle() {
    return "Program group entries";
  }

  @Override
  protected String getDefaultName(boolean forFolder) {
    return null;
  }

  @Override
  protected String getTreeId() {
    return "programGroupEntries";
  }

  /**
   * Starts from a blank config and adds a node only when the dialog was confirmed and something
   * changed, so an unchanged OK adds nothing; the resolved parent is the folder used for the
   * duplicate-name check.
   */
  public void addFileEntry() {
    ProgramGroupFileConfig config = new ProgramGroupFileConfig();
    if (showFileDialog(config, resolveParent(null, null))) {
      addNode(config, null, false);
    }
  }

  private boolean showFileDialog(ProgramGroupFileConfig config, FolderNode targetFolder) {
    if (fileEditor == null) {
      fileEditor = new ProgramGroupFileEditor(this);
    }

    fileEditor.loadEntry(config, targetFolder);
    fileEditor.setVisible(true);
    // isModified reports whether saveEntry found a field that differed from the config, so true
    // needs both a confirmed dialog and a real change.
    return !fileEditor.isCanceled() && fileEditor.isModified();
  }

  /**
   * Same flow as showFileDialog, for URL entries.
   */
  private boolean showUrlDialog(ProgramGroupUrlConfig config, FolderNode nodeConfig) {
    if (urlEditor == null) {
      urlEditor = new ProgramGroupUrlEditor(this);
    }

    urlEditor.loadEntry(config, nodeConfig);
    urlEditor.setVisible(true);
    return !urlEditor.isCanceled() && urlEditor.isModified();
  }

  @Override
  protected DefinitionTreeModel createModel() {
    return new ProgramGroupTreeModel(this);
  }

  @Override
  protected DefinitionTreeRenderer createRenderer() {
    return new ProgramGroupTreeRenderer(this);
  }

  @Override
  protected boolean isDragEnabled() {
    return true;
  }

  @Override
  protected boolean isMultiSelectEnabled() {
    return false;
  }

  /**
   * Entry nodes open their type's dialog, and launcher file nodes get a name prompt; items of any
   * other type are ignored.
   */
  @Override
  protected void editItem(ItemType item) {
    if (item instanceof ProgramGroupEntryNode) {
      ProgramGroupEntryConfig value = ((ProgramGroupEntryNode) item).getConfig();
      if (value instanceof ProgramGroupUrlConfig) {
        ProgramGroupUrlConfig originalConfig = (ProgramGroupUrlConfig) value;
        // The dialog writes straight into the node's config, so a copy taken before showing it
        // serves as the undo state and a copy taken afterwards as the redo state, while the live
        // config stays the object both are copied back into.
        ProgramGroupUrlConfig virginConfig = new ProgramGroupUrlConfig();
        BeanCopier.copy(originalConfig, virginConfig);
        if (showUrlDialog((ProgramGroupUrlConfig) value, (FolderNode) item.getParent())) {
          ProgramGroupUrlConfig currentCopy = new ProgramGroupUrlConfig();
          BeanCopier.copy(originalConfig, currentCopy);
          recordEntryEdit(item, originalConfig, virginConfig, currentCopy);
        }
      } else if (value instanceof ProgramGroupFileConfig) {
        // Same before and after snapshot scheme as the URL branch.
        ProgramGroupFileConfig originalConfig = (ProgramGroupFileConfig) value;
        ProgramGroupFileConfig virginConfig = new ProgramGroupFileConfig();
        BeanCopier.copy(originalConfig, virginConfig);
        if (showFileDialog((ProgramGroupFileConfig) value, (FolderNode) item.getParent())) {
          ProgramGroupFileConfig currentCopy = new ProgramGroupFileConfig();
          BeanCopier.copy(originalConfig, currentCopy);
          recordEntryEdit(item, originalConfig, virginConfig, currentCopy);
        }
      }
    } else if (item instanceof ProgramGroupFileNode) {
      ProgramGroupFileNode fileNode = (ProgramGroupFileNode) item;
      String oldName = fileNode.getDisplayName();
      // The answer is compared trimmed, so changing "App" to " App " records nothing, and a null
      // answer records nothing either.
      String newName = askLauncherName(oldName, item);
      if (newName != null && !newName.trim().equals(oldName)) {
        LauncherConfig nodeConfigParent = fileNode.getLauncher();
        // The new name is stored as the launcher's menu name; undo restores oldName, which is the
        // node's display name before the change.
        nodeConfigParent.setMenuName(newName.trim());
        getModel().nodeChanged(item);
        getOwnerView().getUndoManager().addEdit(new EditNameUndoableEdit(nodeConfigParent, oldName, newName.trim(), "Edited program group launcher name", getUndoState(), this, getOwnerView()));
        notifyChanged();
      }
    }
  }


  /**
   * Undo and redo copy a snapshot into the same live config object, so the node keeps its identity
   * and only its fields change, and reloadTree then repaints it.
   */
  private class EditEntryUndoableEdit extends AbstractEdit {
    private ProgramGroupEntryConfig entry;
    private ProgramGroupEntryConfig oldEntry;
    private ProgramGroupEntryConfig newEntry;

    public EditEntryUndoableEdit(ProgramGroupEntryConfig entry, ProgramGroupEntryConfig oldEntry, ProgramGroupEntryConfig newEntry, String presentationName, UndoState r, JComponent component, UndoOwner context) {
      super(presentationName, r, component, context);
      this.entry = entry;
      this.oldEntry = oldEntry;
      this.newEntry = newEntry;
    }

    @Override
    protected void doUndo() {
      applyEntry(oldEntry, entry);
    }

    @Override
    protected void doRedo() {
      applyEntry(newEntry, entry);
    }

    private void applyEntry(ProgramGroupEntryConfig source, ProgramGroupEntryConfig target) {
      BeanCopier.copy(source, target);
      ProgramGroupEntriesTree.this.reloadTree();
    }
  }

  /**
   * Undo and redo for a launcher rename, switching the launcher's menu name between the two stored
   * names and reloading the tree.
   */
  private class EditNameUndoableEdit extends AbstractEdit {
    private LauncherConfig entryConfig;
    private final String oldName;
    private final String newName;

    public EditNameUndoableEdit(LauncherConfig entryConfig, String oldName, String newName, String presentationName, UndoState r, JComponent component, UndoOwner context) {
      super(presentationName, r, component, context);
      this.entryConfig = entryConfig;
      this.oldName = oldName;
      this.newName = newName;
    }

    @Override
    protected void doUndo() {
      applyName(oldName);
    }

    @Override
    protected void doRedo() {
      applyName(newName);
    }

    private void applyName(String name) {
      entryConfig.setMenuName(name);
      ProgramGroupEntriesTree.this.reloadTree();
    }
  }

  /**
   * The node is marked changed so it repaints, then the edit is recorded with an undo state taken
   * now for the panel's screen, and listeners are notified last.
   */
  private void recordEntryEdit(ItemType item, ProgramGroupEntryConfig entry, ProgramGroupEntryConfig virgin, ProgramGroupEntryConfig currentCopy) {
    getModel().nodeChanged(item);
    getOwnerView().getUndoManager().addEdit(new EditEntryUndoableEdit(
        entry, virgin, currentCopy, "Edited program group entry", getUndoState(), this, getOwnerView()));
    notifyChanged();
  }

  public UndoState getUndoState() {
    // The panel's screen, also when the panel is shown in a dialog outside the InstallerEditor.
    InstallerEditor screen = panel.getScreen();
    return new EditorState(screen.getEditedElement());
  }

  @Override
  public boolean isEditable(DefinitionNode node) {
    // Launcher nodes report as not editable; their name is changed only through the prompt in
    // editItem.
    return !(node instanceof ProgramGroupFileNode);
  }

  /**
   * The validator rejects a blank name with an error and a name already used by another named
   * sibling with a warning; the trimmed name is what gets checked.
   */
  private String askLauncherName(String currentName, DefinitionNode node) {
    return ((InputDialogBuilder) new InputDialogBuilder(getOwnerView()).message("Please enter a name for this launcher:").title("Enter name").initialValue(currentName)
        .owner((WindowOwner) getOwnerView())
        .validator(new InputDialog.Validator() {
          @Override
          public boolean isValidInputText(String s, InputDialog dialog) {
            // Trimmed here as in editItem, so "  App " and "App" are treated as the same name.
            s = s.trim();
            if (s.isEmpty()) {
              MessageDialogs.showMessage(dialog, "The name must not be empty", null, JOptionPane.ERROR_MESSAGE);
              return false;
            }
            return !isNameTaken(s, node, dialog);
          }

          private boolean isNameTaken(String s, DefinitionNode node, InputDialog dialog) {
            DefinitionNode defParent = ((DefinitionNode) node.getParent());
            int childCount = defParent.getChildCount();
            for (int i = 0; i < childCount; i++) {
              DefinitionNode child = (DefinitionNode) defParent.getChildAt(i);
              // Identity comparison skips the node being renamed, so keeping its current name
              // passes; the match is exact and case-sensitive, so "app" and "App" can coexist.
              if (child != node && child instanceof NamedNode
                  && ((NamedNode) child).getDisplayName().equals(s)) {
                MessageDialogs.showMessage(dialog, "This name is already defined in the same folder", null, JOptionPane.WARNING_MESSAGE);
                return true;
              }
            }
            return false;
          }
        })).show();
  }

  @Override
  protected void onFolderAdded(FolderNode node) {
  }

  @Override
  protected void initTree() {
    // addToolbar and addContextItems read this field, so it has to be set before they run.
    addUrlLinkAction = new AddUrlLinkAction(this);
    super.initTree();
  }

  @Override
  protected void initLayout() {
    super.initLayout();
    setPreferredSize(PREFERRED_SIZE);
  }

  @Override
  protected void addToolbar() {
    GuiHelper.addToToolBar(0, getToolBar(), addUrlLinkAction);
  }

  @Override
  protected void addContextItems(JPopupMenu menu) {
    super.addContextItems(menu);
    menu.add(addUrlLinkAction);
  }

  @Override
  protected boolean isCopyEnabled() {
    return false;
  }

  @Override
  protected EditAction createEditAction() {
    return new AddFileLinkAction(this);
  }

  /**
   * Each launcher node among the inserted nodes has its launcher excluded from menu integration,
   * and the user gets one message per call; for example, three launchers inserted together still
   * show a single dialog.
   */
  @Override
  protected void onNodesInserted(List<DefinitionNode> nodes, DefinitionNode parent, int index) {
    boolean informUser = false;
    for (DefinitionNode node : nodes) {
      if (node instanceof ProgramGroupFileNode) {
        ProgramGroupFileNode fileNode = (ProgramGroupFileNode) node;
        LauncherConfig launcherConfig = fileNode.getLauncher();
        launcherConfig.setExcludeFromMenu(true);
        informUser = true;
      }
    }

    if (informUser) {
      MessageDialogs.showMessage(this, "Launcher is now excluded",
          "The launcher is now excluded from menu integrations by default. This change can be reverted on the\n\nExecutable Info->Menu Integration\n\nstep of the launcher wizard.", JOptionPane.INFORMATION_MESSAGE);
    }
  }

  public String getReportHtml() {
    StringWriter stringWriter = new StringWriter();
    PrintWriter printWriter = new PrintWriter(stringWriter);
    // A new renderer with no tree writes the tree, and its getEntryConfigs list, read afterwards,
    // supplies the entries for the detail tables, which are written only when that list is
    // non-empty.
    ProgramGroupTreeRenderer renderer = new ProgramGroupTreeRenderer(null);
    ReportUtil.writeTree(printWriter, getModel(), renderer, false);


    List<ProgramGroupEntryConfig> entryConfigs = renderer.getEntryConfigs();
    if (!entryConfigs.isEmpty()) {
      writeEntryDetails(printWriter, entryConfigs);
    }
    return stringWriter.toString();
  }

  private void writeEntryDetails(PrintWriter out, List<ProgramGroupEntryConfig> entryConfigs) {
    out.print("<p>&nbsp;</p><table class=\"simple\">");
    // Raised before printing, so the first entry is labelled (1), the second (2) and so on.
    int index = 0;
    for (ProgramGroupEntryConfig entryConfig : entryConfigs) {
      index++;
      out.print("<tr><th class=\"simple\"><b>Additional properties for <sup>(");
      out.print(index);
      out.print(")</sup>:</b></th></tr>");
      out.print("<tr><td class=\"simple\">");

      List<String[]> properties = new ArrayList<String[]>();
      // These are separate instanceof checks rather than else-if, so a config that is both an icon
      // config and a file or URL config gets rows from each check.
      if (entryConfig instanceof ProgramGroupWithIconConfig) {
        ProgramGroupWithIconConfig cfg = (ProgramGroupWithIconConfig) entryConfig;
        // The icon row appears only when an icon is set, with its path HTML-escaped.
        if (cfg.getIconFile() != null) {
          properties.add(new String[]{"Icon file", HtmlUtil.escape(cfg.getIconFile().getPath())});
        }
      }
      if (entryConfig instanceof ProgramGroupFileConfig) {
        ProgramGroupFileConfig cfg = (ProgramGroupFileConfig) entryConfig;
        // Arguments and the administrator flag are reported together and only when arguments are
        // non-empty, so with empty arguments neither row appears, even if run as administrator is
        // set.
        if (!cfg.getArguments().isEmpty()) {
          properties.add(new String[]{"Arguments", HtmlUtil.escape(cfg.getArguments())});
          properties.add(new String[]{"Run as administrator", ReportUtil.formatBoolean(cfg.isRunAsAdministrator())});
        }
      }
      if (entryConfig instanceof ProgramGroupUrlConfig) {
        ProgramGroupUrlConfig cfg = (ProgramGroupUrlConfig) entryConfig;
        properties.add(new String[]{"URL", HtmlUtil.escape(cfg.getUrl())});
        properties.add(new String[]{"Use favicon", ReportUtil.formatBoolean(cfg.isFavicon())});
      }

      // An entry with no rows still gets its numbered header row.
      ReportUtil.writeTable(out, properties, false);
      out.print("</td></tr>");
    }
    out.print("</table>");
  }

  /**
   * Mirrors addFileEntry: a blank URL config is added only when its dialog is confirmed with a
   * change.
   */
  public void addUrlLink() {
    ProgramGroupUrlConfig config = new ProgramGroupUrlConfig();
    if (showUrlDialog(config, resolveParent(null, null))) {
      addNode(config, null, false);
    }
  }

  @Override
  protected String describeAddFolder(FolderNode node) {
    return "Added folder to program group tree";
  }

  @Override
  protected String describeAdd(DefinitionNode node) {
    return "Added entry to program group tree";
  }

  @Override
  protected String describeRenameFolder(DefinitionNode node) {
    return "Edited folder name in program group tree";
  }

  @Override
  protected String describeRemove(int nodeCount) {
    // The count appears only above one: 1 gives "Removed entry in program group tree", 3 gives
    // "Removed 3 entries in program group tree"; paste and drag follow the same pattern.
    return nodeCount > 1 ? "Removed " + nodeCount + " entries in program group tree" : "Removed entry in program group tree";
  }

  @Override
  protected String describePaste(int nodeCount) {
    return nodeCount > 1 ? "Pasted " + nodeCount + " entries in program group tree" : "Pasted entry in program group tree";
  }

  @Override
  protected String describeDrag(int nodeCount) {
    return nodeCount > 1 ? "Dragged " + nodeCount + " entries in program group tree" : "Dragged entry in program group tree";
  }
}
