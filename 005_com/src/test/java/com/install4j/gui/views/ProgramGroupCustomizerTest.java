package com.install4j.gui.views;

import com.install4j.config.ProjectConfig;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupEntriesPanel;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupEntriesTree;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupEntryEditPanel;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupFileEditor;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupFileNode;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupUrlEditor;
import com.install4j.gui.views.installer.group.InstallerGroupStep;
import com.install4j.gui.views.tree.DefinitionTreePanel;
import com.install4j.runtime.beans.actions.desktop.CreateProgramGroupAction;
import com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig;
import com.install4j.runtime.beans.screens.components.ProgramGroupUrlConfig;
import com.welneria.internal.gui.InputDialog;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.answerMessage;
import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static com.install4j.gui.views.MainWindowTest.pressKey;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class ProgramGroupCustomizerTest {

    /**
     * From the main window over a project with a launcher: a create program group action added from "Add", its customizer
     * opened from the sheet; a URL entry added through the tree's tool bar (its URL trimmed) and a file entry through its add action beside
     * the launcher's entry (OK with an empty URL keeps the dialog open and adds nothing; one entry selected at a time, cut but no copy), the launcher's entry renamed through the edit
     * button, OK; Ctrl+Z in the window takes the name back, Ctrl+Y renames it again.
     */
    @Test
    void addEntriesAndRenameLauncherEntry() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        LauncherConfig server = new LauncherConfig(project);
        server.setName("Server");
        project.getLaunchers().getBeans().add(server);
        ConfigurationView window = InstallerStepTest.open(project);
        InstallerGroupStep step = InstallerStepTest.showStep(window, InstallerGroupStep.class);
        ProgramGroupEntriesPanel panel = (ProgramGroupEntriesPanel) BeanCustomizers.addAndCustomize(step, "addACTION", CreateProgramGroupAction.class);
        CreateProgramGroupAction action = (CreateProgramGroupAction) project.getBeanConfigs(InstallerGroupStep.BEANS_PATH).get(0).getBean();
        ProgramGroupEntriesTree entriesTree = (ProgramGroupEntriesTree) find(panel, c -> c instanceof ProgramGroupEntriesTree);
        JTree tree = (JTree) find(panel, DefinitionTreePanel.TREE_NAME);

        click(panel, entriesTree.getAddUrlLinkAction());
        Window urlDialog = awaitWindow(ProgramGroupUrlEditor.class);
        assertNotNull(urlDialog, "URL link dialog did not open");
        SwingUtilities.invokeLater(() -> {
            ((JTextField) find(urlDialog, ProgramGroupEntryEditPanel.DISPLAY_NAME_FIELD)).setText("Manual");
            ((AbstractButton) find(urlDialog, "okButton")).doClick();
        });
        assertEquals("The target URL must not be empty.", answerMessage("OK"));
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(urlDialog.isShowing(), "OK with an empty URL keeps the dialog open");
        assertEquals(1, tree.getModel().getChildCount(tree.getModel().getRoot()));
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(urlDialog, ProgramGroupUrlEditor.urlFieldName)).setText(" https://example.org/manual ");
            ((AbstractButton) find(urlDialog, "okButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeLater(() -> entriesTree.getEditAction().actionPerformed(null));
        Window fileDialog = awaitWindow(ProgramGroupFileEditor.class);
        assertNotNull(fileDialog, "file link dialog did not open");
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(fileDialog, ProgramGroupEntryEditPanel.DISPLAY_NAME_FIELD)).setText("Readme");
            ((JTextField) find(fileDialog, ProgramGroupFileEditor.targetFileFieldName)).setText("readme.txt");
            ((AbstractButton) find(fileDialog, "okButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        assertEquals(3, root.getChildCount());

        SwingUtilities.invokeAndWait(() -> tree.setSelectionRows(new int[]{0, 1}));
        assertEquals(1, tree.getSelectionCount(), "the tree selects one entry at a time");
        ProgramGroupFileNode launcherNode = (ProgramGroupFileNode) root.getChildAt(0);
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(new TreePath(launcherNode.getPath())));
        assertTrue(entriesTree.getCutAction().isEnabled());
        assertFalse(entriesTree.getCopyAction().isEnabled(), "entries are not copied");
        click(panel, entriesTree.getEditEntryAction());
        Window nameDialog = awaitWindow(InputDialog.class);
        assertNotNull(nameDialog, "name dialog did not open");
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(nameDialog, InputDialog.INPUT_FIELD_NAME)).setText(" Server App ");
            ((AbstractButton) find(nameDialog, "okButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("Server App", launcherNode.getDisplayName());
        BeanCustomizers.ok(panel);
        assertEquals(List.of("Manual", "Readme"), action.getProgramGroupEntryConfigs().stream().map(ProgramGroupEntryConfig::getName).toList());
        assertEquals("https://example.org/manual", ((ProgramGroupUrlConfig) action.getProgramGroupEntryConfigs().get(0)).getUrl());
        assertEquals("Server App", ProgramGroupFileNode.getNodeName(server));

        pressKey(window, "ctrl Z");
        assertEquals("Server", ProgramGroupFileNode.getNodeName(server));
        pressKey(window, "ctrl Y");
        assertEquals("Server App", ProgramGroupFileNode.getNodeName(server));
        SwingUtilities.invokeAndWait(window::dispose);
    }

    private static void click(Component root, Action action) {
        AbstractButton button = (AbstractButton) find(root, c -> c instanceof AbstractButton && ((AbstractButton) c).getAction() == action);
        assertNotNull(button, "no button for " + action.getValue(Action.NAME));
        SwingUtilities.invokeLater(button::doClick);
    }
}
