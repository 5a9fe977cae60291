/*
 * Lets the user choose which files of the distribution tree an installation component includes,
 * either all of them or a checked subset. Each component gets its own DistributionTreeModel, which
 * is cached and reused until the distribution tree panel reports a newer modification time, and
 * reload swaps the shared tree view onto that model. Checkbox toggles go through FileTreeListener,
 * which records undo edits and, on modification, copies the model's selection into the component's
 * file set.
 */
package com.install4j.gui.views.componentsettings;

import com.welneria.internal.gui.ComponentEnabler;
import com.welneria.internal.gui.CustomScrollPane;
import com.welneria.internal.gui.TreeUtils;
import com.welneria.internal.gui.tree.ExtendedTree;
import com.welneria.internal.util.ModificationListener;
import com.exe4j.controls.EnumRadioButtonGroup;
import com.install4j.config.components.InstallationComponent;
import com.install4j.config.files.ComponentFileSet;
import com.install4j.gui.views.common.TreeNodeToggleAction;
import com.install4j.gui.views.common.filetree.DistributionNode;
import com.install4j.gui.views.common.filetree.DistributionTreeModel;
import com.install4j.gui.views.common.filetree.TreeModelListener;
import com.install4j.gui.views.tree.FolderNode;
import com.install4j.gui.views.common.tree.ListEditor;
import com.install4j.gui.views.project.ConfigPanel;
import com.install4j.gui.views.project.components.ComponentEditorContext;
import com.install4j.gui.views.project.components.ComponentPanel;
import com.install4j.gui.views.project.files.DistributionTreePanel;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.swing.tree.TreePath;

import net.miginfocom.swing.MigLayout;

public class FilesPage
    extends ListEditor<InstallationComponent, ComponentPanel> {
    public static final String filesTreeName = "filesTree";

    private EnumRadioButtonGroup<FileScope> displayModeSelector;
    private DistributionTreeModel fileTreeModel;
    private ExtendedTree fileTreeView;

    private CustomScrollPane fileTreeScrollPane;

    // one tree model per component, discarded once the distribution tree has changed
    private WeakHashMap<InstallationComponent, CacheEntry> cacheMap;

    public FilesPage(ComponentEditorContext context) {
        super(context);
        this.cacheMap = new WeakHashMap<InstallationComponent, CacheEntry>();
    }

    @Override
    public void reload() {
        InstallationComponent component = getElement();
        updateTree(component);
        // The getter maps allFiles to ALL or SELECTED. The setter ignores its argument and reads
        // the radio group instead, so allFiles is set true only when ALL is chosen.
        displayModeSelector.bind(
                () -> component.getFileSet().isAllFiles() ? FileScope.ALL : FileScope.SELECTED,
                fileScope -> component.getFileSet().setAllFiles(displayModeSelector.isSelected(FileScope.ALL)));
    }

    private void updateTree(InstallationComponent component) {
        ComponentFileSet component2Files = component.getFileSet();
        DistributionTreePanel configPanel = getOwnerView().getView(ConfigPanel.class).getDistributionTreePanel();
        FolderNode fileRoot = (FolderNode) configPanel.getTreeModel().getRoot();

        long timestamp = configPanel.getModificationTime();
        CacheEntry cacheEntry = cacheMap.get(component);
        // Only strictly older entries are dropped, so a model built at the same modification time
        // as the panel is still reused.
        if (cacheEntry != null && cacheEntry.timestamp < timestamp) {
            cacheEntry = null;
        }

        // Runs before the model is replaced, so the view's current selection is saved into the
        // outgoing model; on the first call that is the model built in createComponents.
        applySelectedPaths();
        boolean initialLoad = cacheEntry == null;
        if (initialLoad) {
            fileTreeModel = new DistributionTreeModel(getOwnerView(), new FileTreeListener(), true, true);
            cacheEntry = new CacheEntry(fileTreeModel, timestamp);
            cacheMap.put(component, cacheEntry);
        }
        fileTreeModel = cacheEntry.tree;
        fileTreeView.setModel(fileTreeModel);
        this.fileTreeModel.setTree(fileTreeView);
        // A new model is initialized from the component's file set and the distribution root,
        // while a cached one only refreshes its nodes.
        if (initialLoad) {
            this.fileTreeModel.initialize(component2Files, fileRoot, true, null, false);
        } else {
            this.fileTreeModel.updateNodes((DistributionNode) null);
        }
    }

    private void applySelectedPaths() {
        // The last component of each selected path is the selected node itself.
        List<TreePath> selectedPaths = TreeUtils.getSelectedPaths(fileTreeView);
        List<DistributionNode> selectedNodes = new ArrayList<DistributionNode>();
        for (TreePath selectedPath : selectedPaths) {
            selectedNodes.add((DistributionNode) selectedPath.getLastPathComponent());
        }
        fileTreeModel.setSelectedNodes(selectedNodes);
    }

    private void onTreeModified() {
        ComponentFileSet selection = getElement().getFileSet();
        // The whole selection is written into the component's file set on every modification, and
        // the editor is then marked modified.
        fileTreeModel.storeSelection(selection);
        modified();
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        this.displayModeSelector = new EnumRadioButtonGroup<FileScope>(FileScope.values(), this::getUndoContext, this.getOwnerView()) {
            @Override
            protected String getLabel(FileScope element) {
                // Only the SELECTED label is replaced; other constants fall back to the group's
                // default label.
                if (element == FileScope.SELECTED) {
                    return "Selected files in the distribution tree";
                }
                return super.getLabel(element);
            }
        };
        // Built here so the view has a model, and applySelectedPaths has a target, before the
        // first reload.
        this.fileTreeModel = new DistributionTreeModel(getOwnerView(), new FileTreeListener(), true, true);
        this.fileTreeView = new ExtendedTree(fileTreeModel);
        fileTreeView.setName(filesTreeName);
        fileTreeModel.setTree(fileTreeView);
        fileTreeView.setRootVisible(false);
        fileTreeView.setShowsRootHandles(true);
        fileTreeScrollPane = new CustomScrollPane(fileTreeView);
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();

        setLayout(new MigLayout("insets 0, wrap", "[grow]"));

        displayModeSelector.addTo(this);
        add(fileTreeScrollPane, "grow, pushy");
    }

    @Override
    protected void bindSelectionFilter() {
        super.bindSelectionFilter();

        // The tree's enabled state is bound to the SELECTED button, so it follows that choice.
        ComponentEnabler.bindEnabled(fileTreeView, displayModeSelector.getButton(FileScope.SELECTED));
    }

    static public enum FileScope {
        /**
         * Each label also serves as the constant's toString.
         */
        ALL("All files in the distribution tree"), SELECTED("Selected files:");

        private final String label;

        FileScope(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }

    }

    /**
     * Pairs a component's model with the distribution tree modification time at which it was
     * built.
     */
    private static class CacheEntry {
        private DistributionTreeModel tree;
        private long timestamp;

        private CacheEntry(DistributionTreeModel tree, long timestamp) {
            this.tree = tree;
            this.timestamp = timestamp;
        }
    }

    private class FileTreeListener
            implements ModificationListener, TreeModelListener {
        @Override
        public void modified() {
            onTreeModified();
        }

        @Override
        public void onNodeToggled(DistributionNode node) {
            // The undo text is chosen from the node's selection state at the time of the toggle
            // callback.
            getOwnerView().getUndoManager().addEdit(new TreeNodeToggleAction(node, node.isSelected() ? "Selected file from distribution tree" : "Deselected file from distribution tree",
                    getUndoContext(), fileTreeView, getOwnerView()));
        }
    }
}
