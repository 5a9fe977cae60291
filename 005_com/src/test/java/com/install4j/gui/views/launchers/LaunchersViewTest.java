package com.install4j.gui.views.launchers;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.launcher.Launcher;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.LaunchersView;
import com.install4j.gui.views.listeditor.EditableListPanel;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class LaunchersViewTest {

    /** Launchers made from the list's new-item cell join the project; copy appends a copy, delete removes the launcher of its cell. */
    @Test
    void newCopyAndDeleteFromTheList() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        JList<Object> list = openLaunchers(project);
        SwingUtilities.invokeAndWait(() -> {
            Component first = list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(0), 0, false, false);
            assertEquals("New Launcher", ((JLabel) first).getText());
        });
        newLauncher(list, "Server");
        newLauncher(list, "Client");
        newLauncher(list, "Server");
        awaitNames(project, List.of("Server", "Client", "Server 2"));

        SwingUtilities.invokeLater(() -> clickMenuItem(list, 1, EditableListPanel.COPY_ITEM));
        awaitNames(project, List.of("Server", "Client", "Server 2", "Copy of Server"));
        SwingUtilities.invokeLater(() -> clickMenuItem(list, 2, EditableListPanel.DELETE_ITEM));
        awaitNames(project, List.of("Server", "Server 2", "Copy of Server"));
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(4, list.getModel().getSize());
            SwingUtilities.getWindowAncestor(list).dispose();
        });
    }

    /** The main window on the project, showing its launchers step; its list. */
    static JList<Object> openLaunchers(ProjectConfig project) throws Exception {
        @SuppressWarnings("unchecked") JList<Object>[] list = new JList[1];
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
            window.pack();
            window.setVisible(true);
            LaunchersView view = window.getView(LaunchersView.class);
            ((JTabbedPane) window.getContentPane().getComponent(0)).setSelectedComponent(view);
            list[0] = view.getItemList();
        });
        return list[0];
    }

    /** A double-click on the new-item cell opens the wizard; the name is entered and confirmed. */
    static void newLauncher(JList<Object> list, String name) throws Exception {
        SwingUtilities.invokeLater(() -> {
            list.setSelectedIndex(0);
            Point point = center(list, 0);
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, point.x, point.y, 2, false, MouseEvent.BUTTON1));
        });
        Window wizard = awaitWindowWith(LauncherWizard.NAME_FIELD);
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(wizard, LauncherWizard.NAME_FIELD)).setText(name);
            ((AbstractButton) find(wizard, "okButton")).doClick();
        });
    }

    /** Opens the context menu of the cell, as a right click does, and clicks the item of the action (it may open a modal dialog). */
    static void clickMenuItem(JList<Object> list, int cell, String action) {
        Point point = center(list, cell);
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, point.x, point.y, 1, true, MouseEvent.BUTTON3));
        for (Window window : Window.getWindows()) {
            JMenuItem item = window.isShowing() ? (JMenuItem) find(window, c -> c instanceof JMenuItem && c.isShowing()
                    && ((JMenuItem) c).getAction() != null && action.equals(((JMenuItem) c).getAction().getValue("componentName"))) : null;
            if (item != null) {
                item.doClick();
                return;
            }
        }
        fail("no context menu item " + action);
    }

    /** The showing window holding a component of that name, waited for up to five seconds. */
    static Window awaitWindowWith(String name) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && find(window, name) != null) {
                    return window;
                }
            }
        }
        throw new AssertionError("no window with " + name);
    }

    static List<String> names(ProjectConfig project) {
        return project.getLaunchers().getBeans().stream().map(launcher -> launcher.getName(false)).toList();
    }

    /** Waits for the names, read on the event thread (which changes the list). */
    static void awaitNames(ProjectConfig project, List<String> expected) throws Exception {
        List<List<String>> shown = new ArrayList<>(List.of(List.of()));
        for (int i = 0; i < 100; i++) {
            SwingUtilities.invokeAndWait(() -> shown.set(0, names(project)));
            if (expected.equals(shown.get(0))) {
                break;
            }
            Thread.sleep(50);
        }
        assertEquals(expected, shown.get(0));
    }

    private static Point center(JList<Object> list, int cell) {
        Rectangle bounds = list.getCellBounds(cell, cell);
        return new Point(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
    }
}
