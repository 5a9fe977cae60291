package com.install4j.gui.views;

import com.exe4j.model.ConfigEntry;
import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.associations.FileAssociation;
import com.install4j.config.modules.ModuleEntries;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.modules.ModuleListView;
import com.install4j.gui.views.settings.associations.AssociationEditorView;
import org.junit.jupiter.api.Test;

import javax.swing.JLabel;
import javax.swing.JList;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.List;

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
