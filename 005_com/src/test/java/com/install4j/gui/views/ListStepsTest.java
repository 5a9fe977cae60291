package com.install4j.gui.views;

import com.exe4j.gui.editor.list.ListEditor;
import com.install4j.config.ProjectConfig;
import com.install4j.config.associations.FileAssociation;
import com.install4j.config.media.MediaFileConfig;
import com.install4j.config.merge.MergedProject;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.mergedprojects.MergedProjectDialog;
import com.install4j.gui.views.mergedprojects.MergedProjectsView;
import com.install4j.gui.views.settings.associations.AssociationEditorView;
import com.install4j.gui.views.settings.associations.AssociationTableModel;
import com.welneria.internal.gui.lists.editor.AbstractListEditor;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.answerInput;
import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static com.install4j.gui.views.MainWindowTest.openView;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/** Entries added to the list steps from the main window. */
class ListStepsTest {

    /** The merged projects step's Add button asks for the project file; the project keeps the entry, and Remove takes it out again. */
    @Test
    void addAndRemoveAMergedProject() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Component view = openView(project, MergedProjectsView.class);
        AbstractButton remove = (AbstractButton) find(view, AbstractListEditor.REMOVE_BUTTON);
        assertFalse(remove.isEnabled(), "nothing selected yet");

        SwingUtilities.invokeLater(((AbstractButton) find(view, AbstractListEditor.ADD_BUTTON))::doClick);
        Window dialog = awaitWindow(MergedProjectDialog.class);
        assertNotNull(dialog, "merged project dialog did not open");
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(dialog, MergedProjectDialog.FILE_FIELD)).setText("libs/common.install4j");
            ((AbstractButton) find(dialog, "okButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });

        List<MergedProject> merged = project.getMergedProjects();
        assertEquals(1, merged.size());
        assertEquals("libs/common.install4j", merged.get(0).getFileName());
        assertEquals(1, ((JList<?>) find(view, AbstractListEditor.ITEM_LIST)).getModel().getSize());
        assertTrue(remove.isEnabled(), "the added project is selected");

        SwingUtilities.invokeAndWait(remove::doClick);
        assertTrue(merged.isEmpty());
        assertEquals(0, ((JList<?>) find(view, AbstractListEditor.ITEM_LIST)).getModel().getSize());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(view).dispose());
    }

    /** Shown, the media step puts its menu in the window's menu bar and binds its keys; its New item asks for the media file's name and the project keeps it. */
    @Test
    void newMediaFileFromTheStepsMenu() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Component view = openView(project, MediaView.class);
        JMenu menu = ((ConfigurationView) SwingUtilities.getWindowAncestor(view)).getJMenuBar().getMenu(0);
        assertEquals("Media", menu.getText());
        assertEquals("New Media file", menu.getItem(0).getText());
        assertNotNull(((MediaView) view).getItemList().getInputMap().get(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)), "the list's keys are bound");

        SwingUtilities.invokeLater(menu.getItem(0)::doClick);
        answerInput("Windows 64-bit");
        SwingUtilities.invokeAndWait(() -> { });

        List<MediaFileConfig> media = project.getMediaFiles().getEntries();
        assertEquals(1, media.size());
        assertEquals("Windows 64-bit", media.get(0).getName());
        assertTrue(((MediaView) view).validateInput());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(view).dispose());
    }

    /** The file associations step's Add button asks for the association; the project keeps it, and Remove takes it out again. */
    @Test
    void addAndRemoveAFileAssociation() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Component view = openView(project, AssociationEditorView.class);

        SwingUtilities.invokeLater(((AbstractButton) find(view, ListEditor.ADD_BUTTON))::doClick);
        JTextField value = answer();
        SwingUtilities.invokeAndWait(() -> {
            Container form = SwingUtilities.getAncestorOfClass(JOptionPane.class, value);
            assertSame(value, find(form, AssociationTableModel.VALUE_FIELD));
            value.setText("csv");
            ((JTextField) find(form, AssociationTableModel.DESCRIPTION_FIELD)).setText("Table");
            ((JOptionPane) form).setValue(JOptionPane.OK_OPTION);
        });
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals(1, project.getAssociations().size());
        FileAssociation association = (FileAssociation) project.getAssociations().get(0);
        assertEquals("csv", association.getExtensions(false));
        assertEquals("Table", association.getDescription(false));

        SwingUtilities.invokeAndWait(() -> {
            ((AbstractButton) find(view, ListEditor.REMOVE_BUTTON)).doClick();
            assertTrue(project.getAssociations().isEmpty());
            SwingUtilities.getWindowAncestor(view).dispose();
        });
    }

    /** The first text field of the question dialog that opens. */
    private static JTextField answer() throws Exception {
        Window dialog = awaitWindow(JDialog.class);
        assertNotNull(dialog, "no question asked");
        return (JTextField) find(((JDialog) dialog).getContentPane(), JTextField.class::isInstance);
    }
}
