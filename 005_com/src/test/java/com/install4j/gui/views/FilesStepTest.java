package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.components.InstallationComponent;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.componentsettings.DependenciesPage;
import com.install4j.gui.views.componentsettings.FilesPage;
import com.install4j.gui.views.files.FirstFilesStep;
import com.install4j.gui.views.files.SecondFilesStep;
import com.welneria.internal.gui.tree.CheckboxTreeNode;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.button;
import static com.install4j.gui.views.MainWindowTest.find;
import static com.install4j.gui.views.MainWindowTest.stepOf;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class FilesStepTest {

    /** Files added to the distribution tree are chosen on the files page of the component shown before; another component made a dependency, the reverse refused as circular. */
    @Test
    void componentFilesAndDependenciesSetFromTheWindow(@TempDir Path dir) throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        Path dist = Files.createDirectories(dir.resolve("dist"));
        Files.writeString(dist.resolve("a.txt"), "a");
        Files.writeString(dist.resolve("b.txt"), "b");
        ProjectConfig project = new ProjectConfig();
        ConfigurationView window = onEdt(() -> Install4JApplication.getInstance().openWindow(project));
        FilesView files = window.getView(FilesView.class);
        onEdt(() -> {
            window.setVisible(true);
            JTabbedPane steps = (JTabbedPane) window.getContentPane().getComponent(0);
            steps.setSelectedComponent(files);
            return null;
        });
        Component tree = stepOf(files, FirstFilesStep.class);
        Component components = stepOf(files, SecondFilesStep.class);
        JTabbedPane pages = onEdt(() -> {
            files.showStep(components);
            button(components, "Add Component").doClick();
            button(components, "Add Component").doClick();
            ((javax.swing.JList<?>) find(components, "componentList")).setSelectedIndex(0);
            JTabbedPane componentPages = (JTabbedPane) find(components, JTabbedPane.class::isInstance);
            componentPages.setSelectedIndex(componentPages.indexOfTab("Files"));
            files.showStep(tree);
            return componentPages;
        });

        SwingUtilities.invokeLater(() -> ((AbstractButton) find(tree, "addFilesButton")).doClick());
        JDialog chooserDialog = (JDialog) awaitWindow(JDialog.class);
        assertNotNull(chooserDialog);
        onEdt(() -> {
            JFileChooser chooser = (JFileChooser) find(chooserDialog, JFileChooser.class::isInstance);
            chooser.setSelectedFiles(new File[]{dist.toFile()});
            chooser.approveSelection();
            return null;
        });

        onEdt(() -> {
            files.showStep(components);
            List<InstallationComponent> all = project.getComponents().stream().map(InstallationComponent.class::cast).toList();
            InstallationComponent first = all.get(0);
            InstallationComponent second = all.get(1);
            JTree fileTree = (JTree) find(components, FilesPage.filesTreeName);
            fileTree.expandRow(0);
            assertEquals(3, fileTree.getRowCount());
            click(fileTree, 2);
            assertEquals(List.of("dist/b.txt"), first.getFileSet().getFiles());
            assertFalse(first.getFileSet().isAllFiles());

            pages.setSelectedIndex(pages.indexOfTab("Dependencies"));
            JTree dependencies = (JTree) find(components, DependenciesPage.dependenciesTreeName);
            assertEquals(1, dependencies.getRowCount());
            click(dependencies, 0);
            assertEquals(List.of(second.getId()), first.getDependencyIds());
            assertTrue(window.getUndoManager().canUndo());

            ((javax.swing.JList<?>) find(components, "componentList")).setSelectedIndex(1);
            dependencies = (JTree) find(components, DependenciesPage.dependenciesTreeName);
            click(dependencies, 0);
            assertFalse(((CheckboxTreeNode<?>) dependencies.getPathForRow(0).getLastPathComponent()).isEnabled());
            assertEquals(List.of(), second.getDependencyIds());
            window.dispose();
            return null;
        });
    }

    private static void click(JTree tree, int row) {
        Rectangle bounds = tree.getRowBounds(row);
        tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, bounds.x + 5, bounds.y + 5, 1, false));
    }

    private static <T> T onEdt(java.util.concurrent.Callable<T> action) throws Exception {
        java.util.concurrent.atomic.AtomicReference<T> result = new java.util.concurrent.atomic.AtomicReference<>();
        java.util.concurrent.atomic.AtomicReference<Throwable> failure = new java.util.concurrent.atomic.AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(action.call());
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
        return result.get();
    }
}
