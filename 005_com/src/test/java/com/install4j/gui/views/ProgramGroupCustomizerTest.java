package com.install4j.gui.views;

import com.install4j.config.launchers.LauncherConfig;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupEntriesPanel;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupEntriesTree;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupEntryEditPanel;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupFileEditor;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupFileNode;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupUrlEditor;
import com.install4j.gui.views.tree.DefinitionTreePanel;
import com.install4j.runtime.beans.actions.desktop.CreateProgramGroupAction;
import com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig;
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

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class ProgramGroupCustomizerTest {

    /**
     * The program group customizer, opened from the action's bean info over a project with a launcher: a URL entry added
     * through the tree's tool bar and a file entry through its add action beside the launcher's entry (one entry selected
     * at a time, cut but no copy), the launcher's entry renamed through the edit button; undo and redo take the name back
     * and again.
     */
    @Test
    void addEntriesAndRenameLauncherEntry() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ConfigurationView window = new ConfigurationView();
        LauncherConfig server = new LauncherConfig(window.getProjectConfig());
        server.setName("Server");
        window.getProjectConfig().getLaunchers().getBeans().add(server);
        CreateProgramGroupAction action = new CreateProgramGroupAction();
        ProgramGroupEntriesPanel panel = (ProgramGroupEntriesPanel) BeanCustomizers.open(action, window);
        ProgramGroupEntriesTree entriesTree = (ProgramGroupEntriesTree) BeanCustomizers.findWhere(panel, c -> c instanceof ProgramGroupEntriesTree);
        JTree tree = (JTree) find(panel, DefinitionTreePanel.TREE_NAME);

        click(panel, entriesTree.getAddUrlLinkAction());
        Window urlDialog = awaitWindow(ProgramGroupUrlEditor.class);
        assertNotNull(urlDialog, "URL link dialog did not open");
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(urlDialog, ProgramGroupEntryEditPanel.DISPLAY_NAME_FIELD)).setText("Manual");
            ((JTextField) find(urlDialog, ProgramGroupUrlEditor.urlFieldName)).setText("https://example.org/manual");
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
        panel.stopEditing();
        assertEquals(List.of("Manual", "Readme"), action.getProgramGroupEntryConfigs().stream().map(ProgramGroupEntryConfig::getName).toList());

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
        assertEquals("Server App", ProgramGroupFileNode.getNodeName(server));

        SwingUtilities.invokeAndWait(window.getUndoManager()::undo);
        assertEquals("Server", ProgramGroupFileNode.getNodeName(server));
        SwingUtilities.invokeAndWait(window.getUndoManager()::redo);
        assertEquals("Server App", ProgramGroupFileNode.getNodeName(server));
        window.dispose();
    }

    private static void click(Component root, Action action) {
        AbstractButton button = (AbstractButton) BeanCustomizers.findWhere(root, c -> c instanceof AbstractButton && ((AbstractButton) c).getAction() == action);
        assertNotNull(button, "no button for " + action.getValue(Action.NAME));
        SwingUtilities.invokeLater(button::doClick);
    }
}
