/*
 * Builds the program group tree from the panel's settings and writes edits back. rebuild clears
 * the root, adds a node for each launcher not excluded from the program group when default
 * launcher links are on, then adds the panel's entries, placing each under folder nodes that
 * getParentFolderNode derives from its slash-separated name. applyChanges walks the tree depth
 * first, renames each entry after its position, updates launchers whose program group path
 * changed, records empty folders as folder entries whose path ends with "/", and stores the entry
 * list in the panel. The owning tree's panel is the state both directions read and write.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.install4j.config.launchers.LauncherConfig;
import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.DefinitionTreeModel;
import com.install4j.gui.views.tree.FolderNode;
import com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

public class ProgramGroupTreeModel extends DefinitionTreeModel {
    private ProgramGroupEntriesTree owner;

    public ProgramGroupTreeModel(ProgramGroupEntriesTree owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void rebuild() {
        // Clearing first keeps a rebuild from adding the same nodes twice.
        getRootNode().removeAllChildren();

        ProgramGroupEntriesPanel projectConfig = getProjectConfig();
        if (projectConfig.isAddDefaultLauncherLinks()) {
            addProjectFiles(owner.getPanel().getScreen().getProject().getLaunchers().getAll());
        }
        addEntries(projectConfig.getProgramGroupEntryConfigs());
        // Listeners learn of the new structure before restoreTreeState runs.
        nodeStructureChanged(root);
        restoreTreeState();
    }

    private void addEntries(List<ProgramGroupEntryConfig> programGroupEntries) {
        for (ProgramGroupEntryConfig entryConfig : programGroupEntries) {
            String parentFolderPath = entryConfig.getName();
            // For a folder entry only the folder chain is built (getParentFolderNode is told the
            // path names a folder) and no leaf is added, so an empty folder comes back after a
            // save and rebuild.
            boolean folder = entryConfig instanceof FolderEntryConfig;
            DefinitionNode parentFolderNode = getParentFolderNode(parentFolderPath, folder);
            if (!folder) {
                parentFolderNode.add(new ProgramGroupEntryNode(entryConfig));
            }

        }
    }

    private void addProjectFiles(List<LauncherConfig> projectFiles) {
        for (LauncherConfig fileConfig : projectFiles) {
            if (fileConfig.isExcludedFromProgramGroup()) {
                continue;
            }
            String parentFolderPath = ProgramGroupFileNode.getNodeName(fileConfig);
            DefinitionNode parentFolderNode = getParentFolderNode(parentFolderPath, false);
            parentFolderNode.add(new ProgramGroupFileNode(fileConfig));
        }
    }

    @Override
    public void applyChanges() {
        List<ProgramGroupEntryConfig> newEntries = collectEntries();
        getProjectConfig().setProgramGroupEntryConfigs(newEntries);
    }

    private List<ProgramGroupEntryConfig> collectEntries() {
        List<ProgramGroupEntryConfig> configs = new ArrayList<>();
        Enumeration enumeration = getRootNode().depthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
            DefinitionNode node = (DefinitionNode) enumeration.nextElement();
            if (node instanceof ProgramGroupEntryNode) {
                ProgramGroupEntryNode entryNode = (ProgramGroupEntryNode) node;
                ProgramGroupEntryConfig entryConfig = entryNode.getConfig();
                // The name is rebuilt from the node's position: entry "Docs" under folder "Help"
                // becomes "Help/Docs".
                String newPath = buildPathPrefix(node) + entryConfig.getSimpleName();
                entryConfig.setName(newPath);
                configs.add(entryConfig);
            } else if (node instanceof ProgramGroupFileNode) {
                ProgramGroupFileNode fileNode = (ProgramGroupFileNode) node;
                LauncherConfig fileConfig = fileNode.getConfig();
                String newPath = buildPathPrefix(node) + fileNode.getDisplayName();
                // Set only when the path differs, so a launcher left in place keeps an empty
                // program group path: launcher "App" at the root gives "" + "App", which equals
                // getNodeName's "App".
                if (!ProgramGroupFileNode.getNodeName(fileConfig).equals(newPath)) {
                    fileConfig.setProgramGroupPath(newPath);
                }
            } else if (node instanceof FolderNode) {
                FolderNode folderNode = (FolderNode) node;
                // empty folders are kept as entries whose path ends with a slash
                if (node.getChildCount() == 0 && node != root) {
                    FolderEntryConfig entryConfig = new FolderEntryConfig();
                    String newPath = buildPathPrefix(node) + folderNode.getDisplayName() + "/";
                    entryConfig.setName(newPath);
                    configs.add(entryConfig);
                }
            }
        }
        return configs;
    }

    /**
     * Skips the root at index 0 and the node itself at the end, adding each ancestor's text and a
     * "/"; root, Help, Sub, Docs gives "Help/Sub/".
     */
    private String buildPathPrefix(DefinitionNode node) {
        StringBuilder builder = new StringBuilder();
        TreeNode[] path = node.getPath();
        for (int i = 1; i < path.length - 1; i++) {
            builder.append(path[i].toString());
            builder.append('/');
        }
        return builder.toString();
    }

    @Override
    protected String getDefaultName(Object o) {
        return o instanceof ProgramGroupEntryConfig ? "New Entry" : "New Folder";
    }

    @Override
    protected DefinitionNode createNode(String name, Object o) {
        if (o instanceof ProgramGroupEntryConfig) {
            return new ProgramGroupEntryNode((ProgramGroupEntryConfig) o);
        } else {
            return new FolderNode(name);
        }
    }

    private ProgramGroupEntriesPanel getProjectConfig() {
        return owner.getPanel();
    }

    /**
     * Marker type for empty folders; addEntries recognises it with instanceof.
     */
    private static class FolderEntryConfig extends ProgramGroupEntryConfig {
    }
}
