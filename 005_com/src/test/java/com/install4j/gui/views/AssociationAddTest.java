package com.install4j.gui.views;

import com.exe4j.gui.editor.list.ListEditor;
import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.associations.FileAssociation;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.settings.associations.AssociationEditorView;
import com.install4j.gui.views.settings.associations.AssociationTableModel;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class AssociationAddTest {

    /** The file associations step's Add button asks for the association; the project keeps it, and Remove takes it out again. */
    @Test
    void addAndRemoveAFileAssociation() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Component[] view = new Component[1];
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
            window.setVisible(true);
            view[0] = window.getView(AssociationEditorView.class);
            ((JTabbedPane) window.getContentPane().getComponent(0)).setSelectedComponent(view[0]);
        });

        SwingUtilities.invokeLater(((AbstractButton) find(view[0], ListEditor.ADD_BUTTON))::doClick);
        Window form = awaitWindow(JDialog.class);
        assertNotNull(form, "association form did not open");
        SwingUtilities.invokeAndWait(() -> {
            JTextField value = (JTextField) find(form, AssociationTableModel.VALUE_FIELD);
            value.setText("csv");
            ((JTextField) find(form, AssociationTableModel.DESCRIPTION_FIELD)).setText("Table");
            ((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, value)).setValue(JOptionPane.OK_OPTION);
        });
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals(1, project.getAssociations().size());
        FileAssociation association = (FileAssociation) project.getAssociations().get(0);
        assertEquals("csv", association.getExtensions(false));
        assertEquals("Table", association.getDescription(false));

        SwingUtilities.invokeAndWait(() -> {
            ((AbstractButton) find(view[0], ListEditor.REMOVE_BUTTON)).doClick();
            assertTrue(project.getAssociations().isEmpty());
            SwingUtilities.getWindowAncestor(view[0]).dispose();
        });
    }
}
