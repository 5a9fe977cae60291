package com.install4j.gui.views;

import com.exe4j.components.EntryListPanel;
import com.exe4j.model.ConfigEntry;
import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.associations.FileAssociation;
import com.install4j.config.modules.ModuleEntries;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.modules.ModuleEntryEditor;
import com.install4j.gui.views.modules.ModuleListView;
import com.install4j.gui.views.modules.ModuleNamesEditor;
import com.install4j.gui.views.settings.associations.AssociationEditorView;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.awaitDialog;
import static com.install4j.gui.views.MainWindowTest.button;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class ModulesAndAssociationsStepTest {

    /** The modules and file-association steps list the project's entries; added module names are split, duplicates dropped. */
    @Test
    void stepsShowProjectEntries() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        project.getModuleEntries().add(module("java.sql"));
        FileAssociation association = new FileAssociation();
        association.setExtensions("txt");
        association.setDescription("Text");
        project.getAssociations().add(association);
        ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
        window.pack();

        ModuleListView modules = window.getView(ModuleListView.class);
        modules.addEntries(module("java.sql,,java.xml"));
        assertEquals(List.of("java.sql", "java.xml"), project.getModuleEntries().stream()
                .map(e -> ((ModuleEntries.ModuleEntry) e).getModuleNames(false)).toList());
        assertEquals("Module java.xml", shown(find(modules, "entryList"), 1));

        Component associations = window.getView(AssociationEditorView.class);
        assertEquals("File association txt (Text)", shown(find(associations, "editorList"), 0));
        window.dispose();
    }

    /** Renaming the last module entry to several names, one of them already listed: the other new names follow the renamed entry. */
    @Test
    void renamedEntrySplitAroundADuplicate() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        project.getModuleEntries().add(module("java.xml"));
        ModuleEntries.ModuleEntry renamed = (ModuleEntries.ModuleEntry) module("java.sql");
        project.getModuleEntries().add(renamed);
        ConfigurationView window = Install4JApplication.getInstance().openWindow(project);

        renamed.setModuleNames("java.sql,java.xml,java.net");
        window.getView(ModuleListView.class).renameEntry(renamed, "java.sql");
        assertEquals(List.of("java.xml", "java.sql", "java.net"), project.getModuleEntries().stream()
                .map(e -> ((ModuleEntries.ModuleEntry) e).getModuleNames(false)).toList());
        window.dispose();
    }

    /** A file association with several extensions shows them as typed. */
    @Test
    void associationExtensionsShownAsTyped() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        FileAssociation association = new FileAssociation();
        association.setExtensions("txt,log");
        association.setDescription("Text");
        project.getAssociations().add(association);
        ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
        window.pack();

        assertEquals("File association txt,log (Text)", shown(find(window.getView(AssociationEditorView.class), "editorList"), 0));
        window.dispose();
    }

    /** The modules step's Add button: module names chosen from the running JDK's modules in the entry editor land in the project; all its modules are shown. */
    @Test
    void entryEditorChoosesModulesOfTheJdk() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        ConfigurationView[] window = new ConfigurationView[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = Install4JApplication.getInstance().openWindow(project);
            window[0].setVisible(true);
        });
        SwingUtilities.invokeLater(((AbstractButton) find(window[0].getView(ModuleListView.class), EntryListPanel.ADD_BUTTON))::doClick);
        JDialog editor = awaitDialog("Module Entry");
        SwingUtilities.invokeLater(() -> ((AbstractButton) find(editor, "chooserButton")).doClick());
        JDialog selection = awaitDialog("Select Modules");
        SwingUtilities.invokeAndWait(() -> {
            @SuppressWarnings("unchecked")
            JList<String> list = (JList<String>) find(selection, "selectionList");
            List<String> offered = java.util.stream.IntStream.range(0, list.getModel().getSize()).mapToObj(list.getModel()::getElementAt).toList();
            list.setSelectedIndices(new int[]{offered.indexOf("java.sql"), offered.indexOf("java.xml")});
            ((AbstractButton) find(selection, "okButton")).doClick();
        });
        SwingUtilities.invokeAndWait(() -> assertEquals(java.util.Set.of("java.sql", "java.xml"),
                java.util.Set.of(((JTextField) find(editor, ModuleNamesEditor.MODULE_TEXT_FIELD_NAME)).getText().split(","))));

        SwingUtilities.invokeLater(() -> ((AbstractButton) find(editor, ModuleEntryEditor.ALL_MODULES_BUTTON_NAME)).doClick());
        JDialog allModules = awaitDialog("All Modules");
        SwingUtilities.invokeAndWait(() -> {
            JList<?> list = (JList<?>) find(allModules, "moduleList");
            assertTrue(java.util.stream.IntStream.range(0, list.getModel().getSize())
                    .mapToObj(list.getModel()::getElementAt).anyMatch("java.base"::equals));
            allModules.dispose();
            button(editor, "OK").doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(java.util.Set.of("java.sql", "java.xml"), project.getModuleEntries().stream()
                .map(e -> ((ModuleEntries.ModuleEntry) e).getModuleNames(false)).collect(java.util.stream.Collectors.toSet()));
        SwingUtilities.invokeAndWait(() -> window[0].dispose());
    }

    private static ConfigEntry module(String names) {
        ModuleEntries.ModuleEntry entry = new ModuleEntries.ModuleEntry(null);
        entry.setModuleNames(names);
        return entry;
    }

    @SuppressWarnings("unchecked")
    private static String shown(Component component, int index) {
        JList<Object> list = (JList<Object>) component;
        Object value = list.getModel().getElementAt(index);
        return ((JLabel) list.getCellRenderer().getListCellRendererComponent(list, value, index, false, false)).getText();
    }
}
