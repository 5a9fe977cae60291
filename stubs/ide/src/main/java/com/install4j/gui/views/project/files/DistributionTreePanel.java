// Stand-in for the desktop tool's DistributionTreePanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.files;

import com.install4j.gui.views.tree.DefinitionNode;
import com.install4j.gui.views.tree.FolderNode;

import java.io.File;

/** The distribution tree: the files and folders the user adds, each with its sub-folders and files. */
public class DistributionTreePanel extends javax.swing.JPanel {
    private final javax.swing.tree.DefaultTreeModel treeModel = new javax.swing.tree.DefaultTreeModel(new FolderNode("Installation directory"));
    private long modificationTime;

    public DistributionTreePanel() {
        super(new java.awt.BorderLayout());
        javax.swing.JTree tree = new javax.swing.JTree(treeModel);
        tree.setName("distributionTree");
        javax.swing.JButton addButton = new javax.swing.JButton("Add Files and Directories...");
        addButton.setName("addFilesButton");
        addButton.addActionListener(e -> chooseFiles());
        add(addButton, java.awt.BorderLayout.NORTH);
        add(new javax.swing.JScrollPane(tree), java.awt.BorderLayout.CENTER);
    }

    private void chooseFiles() {
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser();
        chooser.setMultiSelectionEnabled(true);
        chooser.setFileSelectionMode(javax.swing.JFileChooser.FILES_AND_DIRECTORIES);
        if (chooser.showOpenDialog(this) == javax.swing.JFileChooser.APPROVE_OPTION) {
            for (File file : chooser.getSelectedFiles()) {
                addFile((FolderNode) treeModel.getRoot(), file);
            }
            modificationTime++;
            treeModel.reload();
        }
    }

    private static void addFile(FolderNode parent, File file) {
        if (file.isDirectory()) {
            FolderNode folder = new FolderNode(file.getName());
            parent.add(folder);
            File[] children = file.listFiles();
            if (children != null) {
                java.util.Arrays.sort(children);
                for (File child : children) addFile(folder, child);
            }
        } else {
            parent.add(new DefinitionNode(file.getName()));
        }
    }

    /** Counts the changes of the tree. */
    public long getModificationTime() { return modificationTime; }
    public javax.swing.tree.DefaultTreeModel getTreeModel() { return treeModel; }
}
