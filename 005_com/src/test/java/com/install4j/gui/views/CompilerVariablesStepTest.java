package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.variables.CompilerVariable;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.codesigning.ApplicationInfoStep;
import com.install4j.gui.views.codesigning.CompilerVariablesStep;
import com.install4j.gui.views.common.variables.compiler.VariableTable;
import org.junit.jupiter.api.Test;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;

import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class CompilerVariablesStepTest {

    /** A compiler variable typed into the step's table is kept in the project when the step is left, and shown again when it is entered. */
    @Test
    void variableTypedIntoTheTableIsKept() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
            window.setVisible(true);
            GeneralSettingsView settings = window.getView(GeneralSettingsView.class);
            Component variables = settings.getSteps().stream().filter(CompilerVariablesStep.class::isInstance).findFirst().orElseThrow();
            settings.showStep(variables);
            JTable table = (JTable) find(variables, VariableTable.TABLE);
            type(table, 0, 0, "vendor");
            type(table, 0, 1, "ACME");
            settings.showStep(settings.getSteps().stream().filter(ApplicationInfoStep.class::isInstance).findFirst().orElseThrow());

            assertEquals(1, project.getCompilerVariables().size());
            CompilerVariable variable = project.getCompilerVariables().get(0);
            assertEquals("vendor", variable.getVariableName());
            assertEquals("ACME", variable.getVariableValue());
            settings.showStep(variables);
            assertEquals("ACME", table.getValueAt(0, 1));
            window.dispose();
        });
    }

    private static void type(JTable table, int row, int column, String text) {
        assertTrue(table.editCellAt(row, column));
        ((JTextField) table.getEditorComponent()).setText(text);
        table.getCellEditor().stopCellEditing();
    }
}
