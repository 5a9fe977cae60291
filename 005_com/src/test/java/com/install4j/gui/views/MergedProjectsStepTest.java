package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.merge.MergedProject;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.mergedprojects.MergedProjectDialog;
import com.install4j.gui.views.mergedprojects.MergedProjectsView;
import com.welneria.internal.gui.lists.editor.AbstractListEditor;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class MergedProjectsStepTest {

    /** The merged projects step's Add button asks for the project file; the project keeps the entry, and Remove takes it out again. */
    @Test
    void addAndRemoveAMergedProject() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        ConfigurationView[] window = new ConfigurationView[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = Install4JApplication.getInstance().openWindow(project);
            window[0].setVisible(true);
            JTabbedPane steps = (JTabbedPane) window[0].getContentPane().getComponent(0);
            steps.setSelectedComponent(window[0].getView(MergedProjectsView.class));
        });
        MergedProjectsView view = window[0].getView(MergedProjectsView.class);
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
        window[0].dispose();
    }
}
