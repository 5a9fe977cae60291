package com.install4j.gui.views.launchers;

import com.install4j.config.ProjectConfig;
import com.install4j.config.launcher.Launcher;
import com.install4j.gui.views.LaunchersView;
import com.install4j.gui.views.listeditor.EditableListPanel;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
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

import static com.install4j.gui.views.MainWindowTest.awaitWindow;
import static com.install4j.gui.views.MainWindowTest.find;
import static com.install4j.gui.views.MainWindowTest.openView;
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

    /** A launcher dragged onto the left half of a launcher's cell moves in front of that launcher; dragged with Ctrl, a copy lands there and the launcher stays. */
    @Test
    void draggedLauncherMovesOrIsCopied() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        JList<Object> list = openLaunchers(project);
        newLauncher(list, "Server");
        newLauncher(list, "Client");
        newLauncher(list, "Worker");
        awaitNames(project, List.of("Server", "Client", "Worker"));

        drag(list, 3, 1, false);
        awaitNames(project, List.of("Worker", "Server", "Client"));
        drag(list, 1, 3, true);
        awaitNames(project, List.of("Worker", "Server", "Copy of Worker", "Client"));
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(list).dispose());
    }

    /** Drags the cell with the mouse to a quarter of the target cell's width (its left half), with Ctrl held for a copy. */
    private static void drag(JList<Object> list, int cell, int target, boolean copy) throws Exception {
        Point[] points = new Point[2];
        SwingUtilities.invokeAndWait(() -> {
            points[0] = center(list, cell);
            Rectangle bounds = list.getCellBounds(target, target);
            points[1] = new Point(bounds.x + bounds.width / 4, bounds.y + bounds.height / 2);
            SwingUtilities.convertPointToScreen(points[0], list);
            SwingUtilities.convertPointToScreen(points[1], list);
        });
        java.awt.Robot robot = new java.awt.Robot();
        robot.setAutoDelay(40);
        robot.mouseMove(points[0].x, points[0].y);
        if (copy) robot.keyPress(java.awt.event.KeyEvent.VK_CONTROL);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int step = 1; step <= 10; step++) {
            robot.mouseMove(points[0].x + (points[1].x - points[0].x) * step / 10, points[0].y + (points[1].y - points[0].y) * step / 10);
        }
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        if (copy) robot.keyRelease(java.awt.event.KeyEvent.VK_CONTROL);
        robot.waitForIdle();
    }

    /** The main window on the project, showing its launchers step; its list. */
    @SuppressWarnings("unchecked")
    static JList<Object> openLaunchers(ProjectConfig project) throws Exception {
        return openView(project, LaunchersView.class).getItemList();
    }

    /** A double-click on the new-item cell opens the wizard; the name is entered and confirmed. */
    static void newLauncher(JList<Object> list, String name) throws Exception {
        SwingUtilities.invokeLater(() -> {
            list.setSelectedIndex(0);
            Point point = center(list, 0);
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, point.x, point.y, 2, false, MouseEvent.BUTTON1));
        });
        Window wizard = awaitWindow(window -> find(window, LauncherWizard.NAME_FIELD) != null);
        assertNotNull(wizard, "no window with " + LauncherWizard.NAME_FIELD);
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
