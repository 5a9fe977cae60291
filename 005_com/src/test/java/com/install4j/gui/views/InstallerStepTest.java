package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.Setting;
import com.install4j.config.beans.StyleSetting;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.installer.styles.StyleEditor;
import com.install4j.gui.views.installer.styles.StylesStep;
import com.install4j.runtime.beans.styles.FormStyle;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class InstallerStepTest {

    /** From the window: a configurable style added through the add menu, made default, the styles reset (confirmed) and the reset undone. */
    @Test
    void styleAddedMadeDefaultResetAndResetUndone() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Setting standard = project.getStyleConfigs().get(0);
        assertEquals(standard.getId(), project.getDefaultStyleId());
        ConfigurationView window = open(project);
        StylesStep step = showStep(window, StylesStep.class);

        SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(step, "addButton")).doClick());
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) findShowing(StyleEditor.ADD_CONFIGURABLE_STYLE_MENU_ITEM)).doClick());
        assertEquals(2, project.getStyleConfigs().size());
        StyleSetting added = (StyleSetting) project.getStyleConfigs().get(1);
        assertInstanceOf(FormStyle.class, added.getOrInstantiateBean());
        assertSame(added, step.getStylesPanel().getSelectedItem());

        SwingUtilities.invokeAndWait(() -> button(step, "Set As Default").doClick());
        assertEquals(added.getId(), project.getDefaultStyleId());

        SwingUtilities.invokeLater(() -> button(step, "Reset Styles To Default").doClick());
        Window confirm = awaitWindow(JDialog.class);
        assertNotNull(confirm, "no confirmation asked");
        SwingUtilities.invokeAndWait(() -> button(confirm, "OK").doClick());
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, project.getStyleConfigs().size());
        assertNotSame(standard, project.getStyleConfigs().get(0));
        assertEquals(project.getStyleConfigs().get(0).getId(), project.getDefaultStyleId());
        assertEquals(1, step.getTreeView().getTree().getRowCount());

        SwingUtilities.invokeAndWait(() -> window.getUndoManager().undo());
        assertEquals(List.of(standard, added), new ArrayList<>(project.getStyleConfigs()));
        assertEquals(added.getId(), project.getDefaultStyleId());
        assertEquals(2, step.getTreeView().getTree().getRowCount());
        SwingUtilities.invokeAndWait(window::dispose);
    }

    private static ConfigurationView open(ProjectConfig project) throws Exception {
        ConfigurationView[] window = new ConfigurationView[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = Install4JApplication.getInstance().openWindow(project);
            ((JTabbedPane) window[0].getContentPane().getComponent(0)).setSelectedComponent(window[0].getView(InstallerView.class));
            window[0].setVisible(true);
        });
        return window[0];
    }

    /** The installer view's step of this type, shown as a click on its tab shows it. */
    private static <T extends Component> T showStep(ConfigurationView window, Class<T> type) throws Exception {
        InstallerView installer = window.getView(InstallerView.class);
        T step = type.cast(installer.getSteps().stream().filter(type::isInstance).findFirst().orElseThrow());
        SwingUtilities.invokeAndWait(() -> installer.showStep(step));
        return step;
    }

    private static AbstractButton button(Component root, String text) {
        if (root instanceof AbstractButton && text.equals(((AbstractButton) root).getText())) {
            return (AbstractButton) root;
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                AbstractButton found = button(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Component findShowing(String name) {
        for (Window window : Window.getWindows()) {
            Component found = window.isShowing() ? find(window, name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
