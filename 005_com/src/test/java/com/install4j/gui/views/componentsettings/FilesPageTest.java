package com.install4j.gui.views.componentsettings;

import com.install4j.config.components.InstallationComponent;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.project.ConfigPanel;
import com.install4j.gui.views.project.components.ComponentEditorContext;
import org.junit.jupiter.api.Test;

import javax.swing.JRadioButton;
import javax.swing.JTree;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class FilesPageTest {

    /** A component's files page shows whether it has all or selected files, keeps a change, and enables the file tree only for selected files. */
    @Test
    void showsAndKeepsFileScope() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ConfigurationView window = new ConfigurationView();
        window.putView(ConfigPanel.class, new ConfigPanel());
        InstallationComponent component = new InstallationComponent();
        FilesPage page = new FilesPage(new ComponentEditorContext(window));
        page.setElement(component);
        window.getContentPane().add(page);
        window.pack();

        List<JRadioButton> scopes = Arrays.stream(page.getComponents())
                .filter(JRadioButton.class::isInstance).map(JRadioButton.class::cast).toList();
        assertEquals(List.of("All files in the distribution tree", "Selected files in the distribution tree"),
                scopes.stream().map(JRadioButton::getText).toList());
        assertTrue(scopes.get(1).isSelected());
        JTree tree = (JTree) find(page, FilesPage.filesTreeName);
        assertTrue(tree.isEnabled());

        scopes.get(0).doClick();
        assertTrue(component.getFileSet().isAllFiles());
        assertFalse(tree.isEnabled());
        window.dispose();
    }
}
