package com.install4j.gui.views;

import com.exe4j.config.SearchSequenceEntry;
import com.exe4j.gui.editors.list.ListEditorPanel;
import com.exe4j.language.LanguageRegistry;
import com.exe4j.ui.variable.field.VariableField;
import com.exe4j.undo.UndoManager;
import com.exe4j.language.config.LanguageConfig;
import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.variables.CompilerVariable;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.certificate.CertificateSelectionDialog;
import com.install4j.gui.views.codesigning.ApplicationInfoStep;
import com.install4j.gui.views.codesigning.CodeSigningView;
import com.install4j.gui.views.codesigning.CompilerVariablesStep;
import com.install4j.gui.views.codesigning.LanguagesStep;
import com.install4j.gui.views.codesigning.languages.LanguageList;
import com.install4j.gui.views.codesigning.modules.ModulesStep;
import com.install4j.gui.views.common.LanguageComboBox;
import com.install4j.gui.views.common.variables.compiler.VariableTable;
import com.install4j.gui.views.common.variables.compiler.VariablesPanel;
import com.install4j.gui.views.settings.editors.variable.CompilerVariableEditor;
import com.welneria.internal.gui.buttons.ButtonPanelBuilder;
import com.welneria.internal.gui.table.model.StringListTable;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.nameApplication;
import static com.install4j.gui.views.MainWindowTest.answerInput;
import static com.install4j.gui.views.MainWindowTest.awaitDialog;
import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.button;
import static com.install4j.gui.views.MainWindowTest.find;
import static com.install4j.gui.views.MainWindowTest.pressKey;
import static com.install4j.gui.views.MainWindowTest.type;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/** Steps of the general settings, opened from the main window. */
class GeneralSettingsStepsTest {

    /** On the languages step, the principal language chosen and an additional language added stay in the project; the language dialog options need an additional language. */
    @Test
    void principalAndAdditionalLanguagesKept() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        SwingUtilities.invokeAndWait(() -> {
            GeneralSettingsView settings = openSettings(project);
            Component languages = show(settings, LanguagesStep.class);

            List<Component> combos = ofType((Container) languages, LanguageComboBox.class, new ArrayList<>());
            LanguageComboBox principal = (LanguageComboBox) combos.get(0);
            assertEquals("en", principal.getSelectedLanguage().getId());
            List<Component> checkBoxes = ofType((Container) languages, JCheckBox.class, new ArrayList<>());
            assertEquals(2, checkBoxes.size());
            assertFalse(checkBoxes.get(0).isEnabled(), "no additional language yet");

            principal.setSelectedItem(LanguageRegistry.getInstance().findLanguage("de"));
            LanguageConfig config = project.getApplicationConfig().getLanguageConfig();
            assertEquals("de", config.getLanguageSettings().getPrincipalLanguageId());

            LanguageComboBox additional = (LanguageComboBox) combos.get(1);
            additional.setSelectedItem(LanguageRegistry.getInstance().findLanguage("fr"));
            ((AbstractButton) find(languages, LanguageList.ADD_BUTTON)).doClick();
            assertTrue(checkBoxes.get(0).isEnabled());
            show(settings, ApplicationInfoStep.class);
            assertEquals(List.of("fr"), config.getAdditionalLanguageIds());

            show(settings, LanguagesStep.class);
            assertEquals("de", principal.getSelectedLanguage().getId());
            SwingUtilities.getWindowAncestor(settings).dispose();
        });
    }

    /** A compiler variable typed into the step's table is kept in the project when the step is left, and shown again when it is entered; edited in the compiler variable editor, the project keeps the change. */
    @Test
    void compilerVariableTypedIntoTheTableIsKept() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        GeneralSettingsView[] settings = new GeneralSettingsView[1];
        JTable[] table = new JTable[1];
        SwingUtilities.invokeAndWait(() -> {
            settings[0] = openSettings(project);
            table[0] = (JTable) find(show(settings[0], CompilerVariablesStep.class), VariableTable.TABLE);
            type(table[0], 0, 0, "vendor");
            type(table[0], 0, 1, "ACME");
            show(settings[0], ApplicationInfoStep.class);

            assertEquals(1, project.getCompilerVariables().size());
            CompilerVariable variable = project.getCompilerVariables().get(0);
            assertEquals("vendor", variable.getVariableName());
            assertEquals("ACME", variable.getVariableValue());
            show(settings[0], CompilerVariablesStep.class);
            assertEquals("ACME", table[0].getValueAt(0, 1));
            table[0].setRowSelectionInterval(0, 0);
        });

        SwingUtilities.invokeLater(((AbstractButton) find(settings[0], VariablesPanel.EDIT_BUTTON))::doClick);
        JDialog editor = awaitDialog("Compiler variable");
        String fieldPrefix = CompilerVariableEditor.class.getName() + ".";
        SwingUtilities.invokeAndWait(() -> {
            JTextField name = (JTextField) find(editor, fieldPrefix + VariableField.NAME_FIELD);
            assertEquals("vendor", name.getText());
            name.setText("publisher");
            ((JTextField) find(editor, fieldPrefix + VariableField.VALUE_FIELD)).setText("ACME Corp");
            button(editor, "OK").doClick();
        });
        SwingUtilities.invokeAndWait(() -> {
            CompilerVariable variable = project.getCompilerVariables().get(0);
            assertEquals("publisher", variable.getVariableName());
            assertEquals("ACME Corp", variable.getVariableValue());
            assertEquals("publisher", table[0].getValueAt(0, 0));
            SwingUtilities.getWindowAncestor(settings[0]).dispose();
        });
    }

    /** On the code-signing step, a binary name pattern typed into the patterns dialog's table is kept in the project and shown in the step's field. */
    @Test
    void macBinaryPatternEnteredInItsTable() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Component[] signing = new Component[1];
        SwingUtilities.invokeAndWait(() -> {
            signing[0] = show(openSettings(project), CodeSigningView.class);
            ((AbstractButton) find(signing[0], CodeSigningView.SIGN_MACOS)).doClick();
        });

        SwingUtilities.invokeLater(((AbstractButton) find(signing[0], CodeSigningView.MACOS_BINARIES + CodeSigningView.CHOOSER_BUTTON_SUFFIX))::doClick);
        Window dialog = awaitWindow(CertificateSelectionDialog.class);
        assertNotNull(dialog, "patterns dialog did not open");
        SwingUtilities.invokeAndWait(() -> {
            JTable table = (JTable) find(dialog, StringListTable.TABLE);
            assertEquals("Pattern", table.getColumnName(0));
            type(table, 0, 0, "*.dylib");
            ((AbstractButton) find(dialog, "okButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals(List.of("*.dylib"), project.getCodeSigningConfig().getMacBinaryPatterns());
        assertEquals("*.dylib", ((JTextField) find(signing[0], CodeSigningView.MACOS_BINARIES)).getText());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(signing[0]).dispose());
    }

    /** On the JRE search-sequence step, two entries added through Add land in the project; moving the second up and removing one are edits that undo. */
    @Test
    void searchSequenceEntriesAddedMovedAndRemoved() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Component[] step = new Component[1];
        SwingUtilities.invokeAndWait(() -> step[0] = show(openSettings(project), ModulesStep.class));
        for (String text : List.of("/opt/jre", "JAVA_HOME")) {
            SwingUtilities.invokeLater(((AbstractButton) find(step[0], ButtonPanelBuilder.ADD_BUTTON))::doClick);
            answerInput(text);
        }
        SwingUtilities.invokeAndWait(() -> {
            List<SearchSequenceEntry> sequence = project.getCompilerConfig().getSearchSequence();
            assertEquals(List.of("/opt/jre", "JAVA_HOME"), sequence.stream().map(SearchSequenceEntry::getText).toList());
            JList<?> list = (JList<?>) find(step[0], ListEditorPanel.LIST);
            list.setSelectedIndex(1);
            ((AbstractButton) find(step[0], ListEditorPanel.UP_BUTTON)).doClick();
            assertEquals(List.of("JAVA_HOME", "/opt/jre"), sequence.stream().map(SearchSequenceEntry::getText).toList());
            list.setSelectedIndices(new int[]{0, 1});
            ((AbstractButton) find(step[0], ButtonPanelBuilder.REMOVE_BUTTON)).doClick();
            assertTrue(sequence.isEmpty());
            UndoManager undo = ((ConfigurationView) SwingUtilities.getWindowAncestor(step[0])).getUndoManager();
            assertEquals("Undo Removed 2 search sequence entries", undo.getUndoPresentationName());
        });
        pressKey(SwingUtilities.getWindowAncestor(step[0]), "ctrl Z");
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(List.of("JAVA_HOME", "/opt/jre"), project.getCompilerConfig().getSearchSequence().stream().map(SearchSequenceEntry::getText).toList());
            assertEquals(2, ((JList<?>) find(step[0], ListEditorPanel.LIST)).getModel().getSize());
            SwingUtilities.getWindowAncestor(step[0]).dispose();
        });
    }

    private static GeneralSettingsView openSettings(ProjectConfig project) {
        nameApplication(project);
        ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
        window.setVisible(true);
        return window.getView(GeneralSettingsView.class);
    }

    private static Component show(GeneralSettingsView settings, Class<?> type) {
        Component step = settings.getSteps().stream().filter(type::isInstance).findFirst().orElseThrow();
        settings.showStep(step);
        return step;
    }

    private static List<Component> ofType(Container root, Class<?> type, List<Component> found) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(child);
            } else if (child instanceof Container) {
                ofType((Container) child, type, found);
            }
        }
        return found;
    }
}
