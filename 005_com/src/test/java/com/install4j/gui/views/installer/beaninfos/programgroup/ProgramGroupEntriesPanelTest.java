package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.editor.InstallerEditor;
import com.install4j.gui.views.tree.DefinitionTreePanel;
import com.install4j.gui.views.tree.FolderNode;
import com.install4j.runtime.beans.actions.desktop.CreateProgramGroupAction;
import com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig;
import com.install4j.runtime.beans.screens.components.ProgramGroupUrlConfig;
import org.junit.jupiter.api.Test;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import java.awt.Component;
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
}
