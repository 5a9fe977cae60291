/*
 * Implements an abstract Swing panel that shows a tree of folder and item nodes from a
 * subclass-supplied model, with actions to add, rename, edit, delete, cut, copy, paste and drag
 * nodes. Each change is applied to the model, then usually posted as an undoable edit to the owner
 * view's undo support, and the owner view is marked modified. Names are checked for uniqueness
 * among siblings in two ways. Inline tree edits go through validate, and dialog renames go through
 * isNameAvailable, which reads the editingNode and editingParent context set around the dialog.
 * The enabled state of each action is recomputed from the selection whenever the selection changes
 * and after every in-place edit.
 */
package com.install4j.gui.views.tree;

import com.welneria.internal.gui.ContextPopupMenu;
import com.welneria.internal.gui.DialogButton;
import com.welneria.internal.gui.KeyBindings;
import com.welneria.internal.gui.ScrollPanel;
import com.welneria.internal.gui.ValidatedTextEditor;
import com.welneria.internal.gui.tree.ExtendedTree;
import com.welneria.internal.gui.view.ViewSelector;
import com.exe4j.location.ViewLocation;
import com.install4j.Install4JApplication;
import com.install4j.MessageDialogs;
import com.install4j.config.ConfigChangeListener;
import com.install4j.config.ConfigEntity;
import com.install4j.config.ConfigManager;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.common.RenameDialog;
import com.install4j.gui.views.tree.action.DeleteEntryAction;
import com.install4j.gui.views.tree.action.EditAction;
import com.install4j.gui.views.tree.action.EditEntryAction;
import com.install4j.gui.views.tree.action.NewFolderAction;
import com.install4j.gui.views.tree.action.RenameEntryAction;
import com.install4j.gui.views.common.tree.edit.AddNodeEdit;
import com.install4j.gui.views.tree.edit.AddNodesEdit;
import com.install4j.gui.views.tree.edit.ConfigValueEdit;
import com.install4j.gui.views.tree.edit.RemoveNodesEdit;
import com.install4j.gui.views.tree.edit.SetNodeValueEdit;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.DropMode;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DefinitionTreePanel extends JPanel implements ValidatedTextEditor.Validator, com.welneria.internal.gui.tree.TreeActionTarget, com.exe4j.config.ConfigModelListener, ConfigChangeListener, RenameDialog.NameValidator, TreeSelectionListener {
    public static final String TREE_NAME = "definitionTree";
    private ConfigurationView ownerView;
    private DefinitionTreeModel model;
    private ExtendedTree tree;
    private DefinitionTreeRenderer renderer;
    private DefinitionTreeCellEditor cellEditor;
    private ScrollPanel scrollPane;
    private EditEntryAction editEntryAction;
    private DeleteEntryAction deleteEntryAction;
    private EditAction editAction;
    private NewFolderAction newFolderAction;
    private RenameEntryAction renameEntryAction;
    private com.welneria.internal.gui.tree.TreeAction extraAction;
    private JPopupMenu contextMenu;
    private JPopupMenu emptyContextMenu;
    /**
     * editingNode and editingParent are set only while a rename dialog is open in editSelected or
     * addConfigItem, and are reset to null in finally blocks.
     */
    private DefaultMutableTreeNode editingNode; // this is only used to validate
    private DefaultMutableTreeNode editingParent; // this is only used to validate
    private DefinitionTransferHandler transferHandler;
    private JToolBar toolBar;

    /**
     * The order matters. initTree needs the transfer handler and actions for the tree and menus,
     * initLayout adds the scroll pane created by initTree, and initListeners uses the transfer
     * handler. Subclass hooks called from here run before the subclass's own fields are assigned.
     */
    public DefinitionTreePanel(ConfigurationView ownerView) {
        this.ownerView = ownerView;
        initActions();
        initTree();
        initLayout();
        initListeners();
        initBindings();
    }

    protected abstract EditAction createEditAction();
    public abstract void updateState();
    protected abstract String getItemName(boolean capitalize);

    @Override
    public void optionsChanged() {
        refreshAll();
    }

    public boolean isShowIds() {
        return ConfigManager.getInstance().isShowIds();
    }

    public ConfigurationView getOwnerView() {
        return ownerView;
    }

    public DefinitionTreeModel getModel() {
        return model;
    }

    @Override
    public void performTreeAction() {
        tree.performDefaultAction();
    }

    @Override
    public boolean isIdAvailable(String s, Object entity) {
        // Only ItemNodes take part, and the entity itself is skipped, so an item keeping its own
        // id passes. For example, with ids "a" and "b", checking "a" for the entity owning "a"
        // returns true, and checking it for any other entity returns false.
        Enumeration e = model.getRootTreeNode().depthFirstEnumeration();
        while (e.hasMoreElements()) {
            Object o = e.nextElement();
            if (o instanceof ItemNode) {
                ConfigEntity b = ((ItemNode) o).getConfigEntity();
                if (b != entity && b.getId().equals(s)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns a node only when exactly one path is selected; it returns null when nothing is
     * selected or several nodes are.
     */
    public DefinitionNode getSelectedNode() {
        TreePath[] pathsSelected = tree.getSelectionPaths();
        if (pathsSelected != null && pathsSelected.length == 1) {
            DefinitionNode md = (DefinitionNode) pathsSelected[0].getLastPathComponent();
            return md;
        }
        return null;
    }

    @Override
    public boolean isNameAvailable(String s, Object entity) {
        // Used by RenameDialog. It checks the name against the children of editingParent, skipping
        // editingNode so a node can keep its own name; when adding, editingNode is null and
        // nothing is skipped.
        return isNameUnique(s, editingParent, editingNode);
    }

    protected abstract DefinitionTreeModel createModel();
    protected abstract DefinitionTreeRenderer createRenderer();

    public void reloadTree() {
        // Any open in-place edit is ended before the model reloads, and the action states are then
        // recomputed for the selection that remains.
        tree.stopEditing();
        model.reload();
        updateActionStates(tree.getSelectionPaths());
    }

    public void refreshNodes() {
        // Fires nodeChanged for every node, including the root, so each label is re-rendered; the
        // tree structure is unchanged.
        Enumeration e = ((DefaultMutableTreeNode) model.getRoot()).depthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode d = (DefaultMutableTreeNode) e.nextElement();
            model.nodeChanged(d);
        }
    }

    @Override
    public boolean validate(ValidatedTextEditor textEditor, String s, Object entity) {
        // Surrounding whitespace is removed and written back to the editor, so "  Foo " is checked
        // and stored as "Foo".
        if (!s.equals(s.trim())) {
            s = s.trim();
            textEditor.setValue(s);
        }
        if (s.trim().isEmpty()) {
            MessageDialogs.showMessage(getOwnerView(), "The name cannot be empty.", null, 2);
            textEditor.resetValue(entity);
            return false;
        }
        // Despite its name, `parent` is the node being edited. Its own parent gives the siblings,
        // and the node itself is skipped in the check.
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) tree.getEditingPath().getLastPathComponent();
        if (!isNameUnique(s, (DefaultMutableTreeNode) parent.getParent(), parent)) {
            MessageDialogs.showMessage(getOwnerView(), "An entry with that name already exists on that level.", null, 2);
            textEditor.resetValue(entity);
            return false;
        } else if (!s.equals(entity)) {
            DefinitionNode d = (DefinitionNode) tree.getEditingPath().getLastPathComponent();
            String description;
            if (d instanceof FolderNode) {
                description = describeRenameFolder(d);
            } else {
                description = describeEdit(d);
            }
            ViewLocation viewItem = getViewItem();
            // The undo edit is posted only when the panel sits inside a ViewSelector, but the
            // owner view is marked modified in either case.
            if (viewItem != null) {
                ownerView.getUndoSupport().postEdit(new SetNodeValueEdit(d, (String)entity, s, this, description, viewItem, ownerView));
            }
            notifyChanged();
        }
        return true;
    }

    /**
     * Exact, case-sensitive comparison against a folder's name or an item entity's getName(false);
     * children of other node types never conflict. For example, with siblings folder "Docs" and
     * item "Lib", "Docs" is unique only when ignore is that folder.
     */
    private boolean isNameUnique(String name, DefaultMutableTreeNode parent, DefaultMutableTreeNode ignore) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) parent.getChildAt(i);
            if (child != ignore) {
                if (child instanceof FolderNode) {
                    if (((FolderNode) child).getFolderName().equals(name)) {
                        return false;
                    }
                } else if (child instanceof ItemNode) {
                    if (((ItemNode) child).getConfigEntity().getName(false).equals(name)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public void setActionsEnabled(boolean enabled) {
        // Switches everything on or off at once, regardless of the selection. The cell editor
        // calls this with false when an edit starts and with true when it ends, then calls
        // updateActionStates.
        transferHandler.setTransferEnabled(enabled);
        editEntryAction.setEnabled(enabled);
        deleteEntryAction.setEnabled(enabled);
        editAction.setEnabled(enabled);
        newFolderAction.setEnabled(enabled);
        renameEntryAction.setEnabled(enabled);
        extraAction.setEnabled(enabled);
    }

    @Override
    public void valueChanged(TreeSelectionEvent e) {
        updateActionStates(tree.getSelectionPaths());
    }

    public void updateActionStates(TreePath[] selectionPaths) {
        boolean selectionNotEmpty = selectionPaths != null && selectionPaths.length > 0;
        boolean singleNodeSelected = selectionPaths != null && selectionPaths.length == 1;
        // Rename and edit need exactly one selected path. For two selected nodes both are
        // disabled, while delete stays enabled if canDelete accepts both; the null checks
        // short-circuit before selectionPaths[0] is read.
        renameEntryAction.setEnabled(selectionNotEmpty && singleNodeSelected && canRename(selectionPaths[0]));
        editEntryAction.setEnabled(selectionNotEmpty && singleNodeSelected && canEdit(selectionPaths[0]));
        boolean canDelete = selectionNotEmpty && canDeleteAll(selectionPaths);
        deleteEntryAction.setEnabled(canDelete);
        // Cut and paste also require that every node can be deleted and dragged; copy additionally
        // needs isCopyEnabled.
        boolean canTransfer = canDelete && canMoveAll(selectionPaths);
        getCutAction().setEnabled(canTransfer);
        getCopyAction().setEnabled(canTransfer && isCopyEnabled());
        getPasteAction().setEnabled(canTransfer);
        transferHandler.updateActions();
    }

    protected boolean allMatch(TreePath[] selectionPaths, PathCheck pathCheck) {
        // Returns true for an empty array.
        for (TreePath p : selectionPaths) {
            if (!pathCheck.check(p)) {
                return false;
            }
        }
        return true;
    }

    protected boolean canRename(TreePath selectedPath) {
        // Renaming needs the panel's window to be active and the node to be editable. An item also
        // needs allowsItemRename, while folders can be renamed whenever the first two conditions
        // hold.
        return getWindow().isActive() && isEditable((DefinitionNode) selectedPath.getLastPathComponent())
                && (allowsItemRename() || selectedPath.getLastPathComponent() instanceof FolderNode);
    }

    /** Whether the node's name can be edited in the tree. */
    public boolean isEditable(DefinitionNode node) {
        return true;
    }

    protected boolean canDelete(TreePath selectedPath) {
        return true;
    }

    protected boolean canEdit(TreePath selectedPath) {
        return allowsEdit();
    }

    protected boolean isDragAllowed(TreePath selectedPath) {
        return true;
    }

    protected boolean canDrop(DefinitionNode target, DefinitionNode source, int index) {
        return true;
    }

    protected abstract void editItem(ItemType item);

    protected abstract void editFolder(FolderNode mdFolderNode);

    protected abstract boolean allowsEdit();

    protected abstract boolean allowsFolderEdit();

    protected abstract boolean allowsItemRename();

    protected abstract String getTreeTitle();

    /** The name of the panel; null for none. */
    protected String getTreeId() {
        return null;
    }

    /** The name of a new folder (forFolder) or item; null lets the model name it. */
    protected String getDefaultName(boolean forFolder) {
        return null;
    }

    protected boolean isDragEnabled() {
        return true;
    }

    protected boolean isMultiSelectEnabled() {
        return true;
    }

    protected boolean isCopyEnabled() {
        return true;
    }

    /** Adds the subclass's actions to the tool bar above the tree; it shows when it has any. */
    protected void addToolbar() {
    }

    protected void onFolderAdded(FolderNode node) {
    }

    /** Called after nodes were added to the tree. */
    protected void onNodesInserted(List<DefinitionNode> nodes, DefinitionNode parent, int index) {
    }

    public boolean canTransfer() {
        return transferHandler.canTransfer();
    }

    public com.welneria.internal.gui.clipboard.PasteAction getPasteAction() {
        return transferHandler.getPasteAction();
    }

    public com.welneria.internal.gui.clipboard.CutAction getCutAction() {
        return transferHandler.getCutAction();
    }

    public com.welneria.internal.gui.clipboard.CopyAction getCopyAction() {
        return transferHandler.getCopyAction();
    }

    public EditEntryAction getEditEntryAction() {
        return editEntryAction;
    }

    public RenameEntryAction getRenameEntryAction() {
        return renameEntryAction;
    }

    public DeleteEntryAction getDeleteEntryAction() {
        return deleteEntryAction;
    }

    public EditAction getEditAction() {
        return editAction;
    }

    public NewFolderAction getNewFolderAction() {
        return newFolderAction;
    }

    public com.welneria.internal.gui.tree.TreeAction getExtraAction() {
        return extraAction;
    }

    @Override
    public void configChanged(com.exe4j.config.ConfigModelEvent configChangedEvent) {
        if (!configChangedEvent.requiresReload()) {
            return;
        }
        reloadTree();
    }

    public void resetTree() {
        tree.stopEditing();
        model.reset();
    }

    public void notifyChanged() {
        ownerView.setModified(true);
    }

    public ExtendedTree getTree() {
        return tree;
    }

    public void deleteSelected() {
        TreePath[] selectionPaths = tree.getSelectionPaths();
        // Nothing happens with no selection or when any selected node refuses deletion; only then
        // is the user asked to confirm.
        if (selectionPaths == null || selectionPaths.length == 0 || !canDeleteAll(selectionPaths)) {
            return;
        }
        boolean doRemove = MessageDialogs.showConfirmDialog(this, "Confirm delete", "Really delete the selected " + (selectionPaths.length == 1 ? "entry" : "entries") + "?", DialogButton.YES, DialogButton.NO, 3).isConfirmed();
        if (doRemove) {
            // The parent and index given to the undo edit come from the first selected path only,
            // and are read before anything is removed.
            DefinitionNode selectedNode = (DefinitionNode) selectionPaths[0].getLastPathComponent();
            DefinitionNode parent = (DefinitionNode) selectedNode.getParent();
            int index = parent.getIndex(selectedNode);
            List<DefinitionNode> selectedNodes = new ArrayList<DefinitionNode>();
            for (TreePath tp : selectionPaths) {
                DefinitionNode selected = (DefinitionNode) tp.getLastPathComponent();
                selectedNodes.add(selected);
            }
            // The neighbour is found before removal, while the sibling links of the selected nodes
            // still exist.
            TreeNode neighbour = findNeighbour(selectedNodes);
            for (DefinitionNode n : selectedNodes) {
                model.removeNode(n);
            }
            removeNodes(selectedNodes, parent, index);
            selectTreeNode(neighbour);
            notifyChanged();
        }
    }

    public void selectTreeNode(TreeNode neighbour) {
        tree.setSelectionPath(new TreePath(((DefinitionNode) neighbour).getPath()));
    }

    public TreeNode findNeighbour(DefinitionNode selectedNode) {
        return findNeighbour(Collections.singletonList(selectedNode));
    }

    public TreeNode findNeighbour(List<DefinitionNode> selectedNodes) {
        // Tries the next sibling of the last node, then the previous sibling of the first, then
        // the parent of the first. For children A, B, C: selecting B gives C, selecting C gives B,
        // and selecting all three gives their parent. getLast and getFirst throw on an empty list.
        DefaultMutableTreeNode lastSelected = selectedNodes.getLast();
        DefaultMutableTreeNode n = lastSelected.getNextSibling();
        if (n != null) {
            return n;
        }
        DefaultMutableTreeNode firstSelected = selectedNodes.getFirst();
        n = firstSelected.getPreviousSibling();
        if (n != null) {
            return n;
        }
        return firstSelected.getParent();
    }

    private boolean canDeleteAll(TreePath[] selectionPaths) {
        return allMatch(selectionPaths, this::canDelete);
    }

    private boolean canMoveAll(TreePath[] selectionPaths) {
        // Every selected node must pass isDraggable.
        return allMatch(selectionPaths, pathValue -> isDraggable((DefinitionNode) pathValue.getLastPathComponent()));
    }

    protected void removeNodes(List<DefinitionNode> selectedValues, DefinitionNode parent, int index) {
        ownerView.getUndoSupport().postEdit(createRemoveEdit(selectedValues, parent, index));
    }

    @NotNull
    public RemoveNodesEdit createRemoveEdit(List<DefinitionNode> selectedValues, DefinitionNode parent, int index) {
        return new RemoveNodesEdit(selectedValues, parent, index, this, describeRemove(selectedValues.size()), getViewItem(), ownerView);
    }


    public void editSelected() {
        TreePath selectionPath = tree.getSelectionPath();
        if (selectionPath == null || !canRename(selectionPath)) {
            return;
        }
        DefaultMutableTreeNode selected = (DefaultMutableTreeNode) selectionPath.getLastPathComponent();
        // Items are renamed through RenameDialog and folders inline in the tree. The old name and
        // id are captured before the dialog, then read again from the entity after confirmation,
        // and both pairs go into the ConfigValueEdit.
        if (selected instanceof ItemNode) {
            ConfigEntity b = ((ItemNode) selected).getConfigEntity();
            editingNode = selected;
            editingParent = (DefaultMutableTreeNode) selected.getParent();
            try {
                String oldName = b.getName(false);
                String oldId = b.getId();
                if (confirmName(b, false)) {
                    String newName = b.getName(false);
                    String newId = b.getId();
                    // The node's user object gets the new name, and nodeChanged re-renders it. The
                    // edit is posted even when getViewItem returns null.
                    selected.setUserObject(newName);
                    model.nodeChanged(selected);
                    ownerView.getUndoSupport().postEdit(new ConfigValueEdit((DefinitionNode) selected, b, oldName, newName, oldId, newId, this, describeEdit((DefinitionNode) selected), getViewItem(), ownerView));
                    notifyChanged();
                }
            } finally {
                editingNode = null;
                editingParent = null;
            }
        } else {
            startEditing(selectionPath);
        }
    }

    public void activateSelected(ActivationSource activationSource) {
        if (!allowsEdit()) {
            return;
        }
        TreePath selectionPath = tree.getSelectionPath();
        if (selectionPath == null || !canEdit(selectionPath)) {
            return;
        }
        // A folder is edited via editFolder when the subclass allows folder editing. Otherwise
        // only activation through a button falls back to renaming it, so a double-click does
        // nothing. Nodes that are neither FolderNode nor ItemType are ignored.
        if (selectionPath.getLastPathComponent() instanceof FolderNode) {
            if (allowsFolderEdit()) {
                FolderNode mdNode = (FolderNode) selectionPath.getLastPathComponent();
                editFolder(mdNode);
                model.nodeChanged(mdNode);
            } else if (activationSource == ActivationSource.BUTTON) {
                editSelected();
            }
        } else if (selectionPath.getLastPathComponent() instanceof ItemType) {
            ItemType item = (ItemType) selectionPath.getLastPathComponent();
            editItem(item);
        }
    }

    public void addItem() {
        addNode(null, null);
    }

    /** The panel's tool bar; subclasses add their actions to it. */
    public JToolBar getToolBar() {
        // Created on first use, because initLayout asks for it during construction after
        // addToolbar has had the chance to fill it.
        if (toolBar == null) {
            toolBar = new JToolBar();
        }
        return toolBar;
    }

    public void createFolder() {
        String name = getDefaultName(true);
        // With no default name this passes null, just as addItem does, and the new node is left to
        // the model.
        addNode(name == null ? null : new FolderNode(name), null);
    }

    protected void addConfigItem(ConfigEntity config, FolderNode parent) {
        // Without an explicit folder, the parent is resolved the same way addNode will later
        // resolve it, so the dialog checks uniqueness among the siblings the item will actually
        // get.
        if (parent == null) {
            this.editingParent = resolveParent(config, null);
        } else {
            this.editingParent = parent;
        }
        try {
            if (confirmName(config, true)) {
                // The name comes from the dialog, so the node is added without starting an
                // in-place edit.
                addNode(config, parent, false);
            }
        } finally {
            editingParent = null;
        }
    }

    private boolean confirmName(ConfigEntity b, boolean validate) {
        // The flag only changes the prompt wording: true adds "new " before the item name.
        return RenameDialog.showDialog(getWindow(), "Please enter a name for the " + (validate ? "new " : "") + getItemName(false) + ":", b, this, false, getOwnerView(), showVariables());
    }

    protected boolean showVariables() {
        return false;
    }

    protected Window getWindow() {
        return (Window) SwingUtilities.getAncestorOfClass(Window.class, this);
    }

    protected void addNode(Object userObject, FolderNode candidateParent) {
        addNode(userObject, candidateParent, true);
    }

    protected void addNode(Object userObject, FolderNode candidateParent, boolean startEditing) {
        FolderNode parent = resolveParent(userObject, candidateParent);
        // A null resolved parent aborts silently, with no node, edit or modification.
        if (parent == null) {
            return;
        }
        TreePath path = model.addNode(parent, userObject);
        DefinitionNode node = (DefinitionNode) path.getLastPathComponent();
        if (node instanceof FolderNode) {
            onFolderAdded((FolderNode) node);
        }
        // The index is read after insertion, so the hook receives the node's actual position.
        onNodesInserted(Collections.singletonList(node), parent, parent.getIndex(node));
        expandAndSelect(path);
        if (startEditing) {
            // Deferred with invokeLater, so the edit starts after the current event has been
            // processed, including the selection just made.
            SwingUtilities.invokeLater(() -> startEditing(path));
        }
        recordAddEdit((DefinitionNode)path.getLastPathComponent());
        notifyChanged();
    }

    public void expandAndSelect(TreePath path) {
        selectPath(path);
        // Only nodes with children are expanded; a leaf is just made visible and selected.
        if (!((DefinitionNode) path.getLastPathComponent()).isLeaf()) {
            tree.expandPath(path);
        }
    }

    public void selectPath(TreePath path) {
        tree.makeVisible(path);
        tree.setSelectionPath(path);
    }

    public void selectNode(DefinitionNode node) {
        TreePath path = new TreePath(node.getPath());
        selectPath(path);
    }

    protected void recordAddEdit(DefinitionNode node) {
        ViewLocation viewItem = getViewItem();
        // No undo edit is recorded when the panel is not inside a ViewSelector.
        if (viewItem != null) {
            String description;
            if (node instanceof FolderNode) {
                description = describeAddFolder((FolderNode) node);
            } else {
                description = describeAdd(node);
            }
            ownerView.getUndoSupport().postEdit(new AddNodeEdit(node, this, description, viewItem, ownerView));
        }
    }

    @Nullable
    public ViewLocation getViewItem() {
        // Returns null when the panel is not inside a ViewSelector. validate and recordAddEdit
        // then skip their edit, while the remove, rename and paste edits receive the null.
        ViewSelector selector = (ViewSelector) SwingUtilities.getAncestorOfClass(ViewSelector.class, this);
        if (selector != null) {
            return ViewLocation.forViewSelectorItem(selector, ownerView);
        }
        return null;
    }

    protected FolderNode resolveParent(Object userObject, FolderNode candidateParent) {
        TreePath path = tree.getSelectionPath();
        FolderNode parent;
        // An explicit parent wins. Otherwise the nearest FolderNode on the selection path is used,
        // walking from the selected node toward the root, so the selected folder itself counts.
        // For root/Docs/item this gives Docs. With no selection the root is used. Every branch
        // passes through adjustParent.
        if (candidateParent != null) {
            parent = candidateParent;
        } else if (path != null) {
            Object[] objects = path.getPath();
            int i = objects.length - 1;
            for (; i >= 0; i--) {
                if (objects[i] instanceof FolderNode) {
                    parent = (FolderNode) objects[i];
                    return adjustParent(parent, userObject);
                }
            }
            parent = null;
        } else {
            parent = getRootNode();
        }
        return adjustParent(parent, userObject);
    }

    protected FolderNode adjustParent(FolderNode parent, Object userObject) {
        return parent;
    }

    protected void configureField(JTextField editor, Object userObject) {
    }

    protected FolderNode getRootNode() {
        return (FolderNode) model.getRoot();
    }

    private void startEditing(TreePath p) {
        // Selecting the whole text lets typing replace the old name. The cast relies on initTree
        // having installed a DefinitionTreeCellEditor.
        tree.startEditingAtPath(p);
        // Select the whole text of the editor
        JTextField editorTextField = ((DefinitionTreeCellEditor) tree.getCellEditor()).getTextField();
        editorTextField.setSelectionStart(0);
        editorTextField.setSelectionEnd(editorTextField.getText().length());
    }

    protected void initActions() {
        transferHandler = new DefinitionTransferHandler(this);
        editEntryAction = new EditEntryAction(this);
        deleteEntryAction = new DeleteEntryAction(this);
        editAction = createEditAction();
        newFolderAction = new NewFolderAction(this);
        renameEntryAction = new RenameEntryAction(this);
        extraAction = new com.welneria.internal.gui.tree.TreeAction(this);
    }

    protected void initTree() {
        model = createModel();
        tree = new DefinitionTree(model);
        tree.setName(TREE_NAME);
        tree.setTransferHandler(transferHandler);
        tree.setDragEnabled(isDragEnabled());
        tree.setDropMode(DropMode.INSERT);
        tree.setSelectionModel(new DefinitionSelectionModel(tree));
        if (!isMultiSelectEnabled()) {
            tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        }
        // With this set, interrupting an edit (for example, by changing the selection) commits it
        // through stopCellEditing instead of canceling it.
        tree.setInvokesStopCellEditing(true);
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.setRowHeight(18);
        renderer = createRenderer();
        // The editor gets a second renderer from createRenderer, so its rendering calls act on an
        // instance separate from the one painting the tree.
        cellEditor = new DefinitionTreeCellEditor(this, createRenderer(), createTextEditor());
        tree.setCellRenderer(renderer);
        tree.setCellEditor(cellEditor);
        tree.setEditable(true);

        scrollPane = new ScrollPanel(tree);

        // contextMenu is shown for folder nodes and emptyContextMenu for every other node (see
        // showContextMenu). Only the folder menu offers New Folder and the subclass's context
        // items.
        contextMenu = new ContextPopupMenu();
        addContextItems(contextMenu);
        contextMenu.add(newFolderAction);
        contextMenu.addSeparator();
        if (allowsEdit()) {
            contextMenu.add(editEntryAction);
        }
        contextMenu.add(renameEntryAction);
        contextMenu.add(deleteEntryAction);
        transferHandler.addMenuItems(contextMenu);

        emptyContextMenu = new ContextPopupMenu();
        if (allowsEdit()) {
            emptyContextMenu.add(editEntryAction);
        }
        if (allowsItemRename()) {
            emptyContextMenu.add(renameEntryAction);
        }
        emptyContextMenu.add(deleteEntryAction);
        transferHandler.addMenuItems(emptyContextMenu);
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // JPanel's constructor calls updateUI before the cell editor exists, hence the null check.
        if (cellEditor != null) {
            cellEditor.refreshUi();
        }
    }

    protected void addContextItems(JPopupMenu contextMenu) {
        contextMenu.add(editAction);
    }

    protected DefinitionTreeCellEditor.DefinitionTreeTextEditor createTextEditor() {
        return new DefinitionTreeCellEditor.DefinitionTreeTextEditor(this, true, showVariables());
    }

    protected void initLayout() {
        setLayout(new BorderLayout());
        setName(getTreeId());
        addToolbar();
        // The tool bar is shown only if addToolbar put at least one component into it.
        if (getToolBar().getComponentCount() > 0) {
            add(getToolBar(), BorderLayout.NORTH);
        }
        add(scrollPane, BorderLayout.CENTER);
    }

    protected void initListeners() {
        if (listensToOwner()) {
            getOwnerView().addListener(this);
        }
        ConfigManager.getInstance().addListener(this);
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Popups are checked on both press and release, because platforms differ on which
                // event is the popup trigger.
                if (e.isPopupTrigger()) {
                    showPopup(e);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    showPopup(e);
                }
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                // A double-click activates the selection unless the application reports itself
                // busy.
                if (e.getClickCount() == 2 && !Install4JApplication.isBusy()) {
                    activateSelected(ActivationSource.MOUSE);
                }
            }
        });
        tree.addTreeSelectionListener(this);
        transferHandler.updateActions();
    }

    protected boolean listensToOwner() {
        return false;
    }

    protected void initBindings() {
        transferHandler.registerActions(tree);
        KeyBindings.register(JComponent.WHEN_FOCUSED, tree, editEntryAction);
        KeyBindings.register(JComponent.WHEN_FOCUSED, tree, renameEntryAction);
        KeyBindings.register(JComponent.WHEN_FOCUSED, tree, deleteEntryAction);
        KeyBindings.register(JComponent.WHEN_FOCUSED, tree, editAction);
        KeyBindings.register(JComponent.WHEN_FOCUSED, tree, newFolderAction);
        KeyBindings.register(JComponent.WHEN_FOCUSED, tree, extraAction);
    }

    private void showPopup(MouseEvent e) {
        Point point = e.getPoint();
        TreePath path = tree.getPathForLocation(point.x, point.y);
        // A popup opens only when the click lands inside a node's bounds, not merely on its row.
        if (path == null) {
            return;
        }
        Rectangle pathBounds = tree.getPathBounds(path);
        if (pathBounds == null || !pathBounds.contains(point)) {
            return;
        }
        // Clicking an unselected node replaces the selection with it, while clicking an already
        // selected node keeps a multiple selection.
        if (!tree.isPathSelected(path)) {
            tree.setSelectionPath(path);
        }

        showContextMenu(point, path);
    }

    protected void showContextMenu(Point point, TreePath path) {
        if (path.getLastPathComponent() instanceof FolderNode) {
            contextMenu.show(tree, point.x, point.y);
        } else {
            emptyContextMenu.show(tree, point.x, point.y);
        }
    }


    public void refreshAll() {
        // Unlike refreshNodes, this starts below the root and recurses through children, firing
        // nodeChanged for every node except the root.
        refreshChildren((DefaultMutableTreeNode) getModel().getRoot());
    }

    private void refreshChildren(DefaultMutableTreeNode parent) {
        if (parent.isLeaf()) {
            return;
        }
        Enumeration e = parent.children();
        while (e.hasMoreElements()) {
            DefaultMutableTreeNode child = (DefaultMutableTreeNode) e.nextElement();
            getModel().nodeChanged(child);
            refreshChildren(child);
        }
    }

    public void resetUi() {
        model.refreshStructure();
        // Any Throwable from the tree's updateUI is swallowed and does not propagate.
        try {
            tree.updateUI();
        } catch (Throwable e) {
            // ignore
        }
    }

    public DefinitionNode findMatchingNode(DefinitionNode n) {
        // Returns the first node in depth-first order, where children come before their parents,
        // that n matches. If none matches, n itself is returned, never null.
        Enumeration e = getModel().getRootTreeNode().depthFirstEnumeration();
        while (e.hasMoreElements()) {
            DefinitionNode node = (DefinitionNode) e.nextElement();
            if (n.matches(node)) {
                return node;
            }

        }
        return n;
    }

    public List<DefinitionNode> findMatchingNodes(List<DefinitionNode> nodes) {
        return nodes.stream().map(this::findMatchingNode).collect(Collectors.toList());
    }

    public boolean isDraggable(DefinitionNode node) {
        return true;
    }

    @NotNull
    public AddNodesEdit createPasteEdit(List<DefinitionNode> nodes, DefinitionNode newParent, int insertIndex) {
        return new AddNodesEdit(nodes, newParent, insertIndex, this, describePaste(nodes.size()), getViewItem(), this.ownerView);
    }

    protected String describeAddFolder(FolderNode node) {
        return "Added folder";
    }

    protected String describeAdd(DefinitionNode node) {
        return "Added node";
    }

    protected String describeRenameFolder(DefinitionNode node) {
        return "Renamed folder";
    }

    protected String describeEdit(DefinitionNode node) {
        return "Edited node";
    }

    protected String describeRemove(int count) {
        // 3 gives "Removed 3 nodes"; 1 or 0 gives "Removed node".
        return count > 1 ? "Removed " + count + " nodes" : "Removed node";
    }

    protected String describePaste(int count) {
        return count > 1 ? "Pasted " + count + " nodes" : "Pasted node";
    }

    protected String describeDrag(int count) {
        return count > 1 ? "Dragged " + count + " nodes" : "Dragged node";
    }

    public void stopEditing() {
        tree.stopEditing();
    }

    /**
     * Per-path test used by allMatch, for example canDelete or the draggable check.
     */
    public interface PathCheck {
        boolean check(TreePath p);
    }

}
