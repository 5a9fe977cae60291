package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.editor.InstallerEditor;
import com.install4j.gui.views.tree.DefinitionTreePanel;
import com.install4j.gui.views.tree.FolderNode;
import com.install4j.runtime.beans.actions.desktop.CreateProgramGroupAction;
import com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig;
import com.install4j.runtime.beans.screens.components.ProgramGroupUrlConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.launchers.LauncherConfig;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class ProgramGroupEntriesPanelTest {

    /** The entries tree shows the action's entries in folders by path, and writes them back on save. */
    @Test
    void showsEntriesInFoldersAndWritesThemBack() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ConfigurationView window = new ConfigurationView();
        ProgramGroupEntriesPanel panel = new ProgramGroupEntriesPanel(new InstallerEditor());
        panel.setParentWindow(window);
        CreateProgramGroupAction action = new CreateProgramGroupAction();
        action.setAddDefaultLauncherLinks(false);
        ProgramGroupUrlConfig homePage = new ProgramGroupUrlConfig();
        homePage.setName("Links/Home page");
        List<ProgramGroupEntryConfig> entries = new ArrayList<>();
        entries.add(homePage);
        action.setProgramGroupEntryConfigs(entries);

        panel.setObject(action);
        JTree tree = (JTree) find(panel, DefinitionTreePanel.TREE_NAME);
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        assertEquals(1, root.getChildCount());
        FolderNode links = (FolderNode) root.getChildAt(0);
        assertEquals("Links", links.getDisplayName());
        assertEquals("Home page", ((ProgramGroupEntryNode) links.getChildAt(0)).getDisplayName());

        panel.stopEditing();
        assertEquals(List.of(homePage), action.getProgramGroupEntryConfigs());
        assertEquals("Links/Home page", homePage.getName());
        window.dispose();
    }

    /** A launcher's node read back from its serialized form finds the project's launcher by the id it was saved with. */
    @Test
    void launcherNodeReadBackFindsTheProjectsLauncher() throws Exception {
        ProjectConfig project = new ProjectConfig();
        LauncherConfig server = new LauncherConfig(project);
        server.setId("7");
        server.setName("Server");
        LauncherConfig client = new LauncherConfig(project);
        client.setId("8");
        client.setName("Client");
        project.getLaunchers().getBeans().add(server);
        project.getLaunchers().getBeans().add(client);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ProgramGroupFileNode(client));
        }
        ProgramGroupFileNode node;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            node = (ProgramGroupFileNode) in.readObject();
        }
        node.reattach(project, false);
        assertSame(client, node.getConfig());
    }
}
