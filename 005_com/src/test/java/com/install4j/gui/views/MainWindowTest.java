package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.codesigning.ApplicationInfoStep;
import com.install4j.gui.views.codesigning.CodeSigningView;
import com.install4j.gui.views.lookandfeel.LookAndFeelHandlerField;
import com.install4j.gui.views.lookandfeel.LookAndFeelPanel;
import com.install4j.runtime.installer.config.laf.DarkModeStrategy;
import com.install4j.runtime.installer.config.laf.LookAndFeelType;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

public class MainWindowTest {

    /** The main window's steps build their views, and a step shows the project's values and keeps edits. */
    @Test
    void stepsShowAndKeepProjectValues() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        nameApplication(project);
        project.getCodeSigningConfig().setSignWindows(true);
        project.getCodeSigningConfig().setWindowsPkcs12File("sign.p12");
        AtomicReference<Throwable> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
                window.pack();
                JTabbedPane steps = (JTabbedPane) window.getContentPane().getComponent(0);
                assertEquals(9, steps.getTabCount());
                for (int i = 0; i < steps.getTabCount(); i++) {
                    steps.setSelectedIndex(i);
                    AbstractStepView view = steps.getComponentAt(i) instanceof AbstractStepView ? (AbstractStepView) steps.getComponentAt(i) : null;
                    if (view != null) {
                        for (Component step : view.getSteps()) {
                            view.showStep(step);
                        }
                    }
                }

                GeneralSettingsView settings = window.getView(GeneralSettingsView.class);
                Component info = stepOf(settings, ApplicationInfoStep.class);
                settings.showStep(info);
                JTextField fullName = (JTextField) find(info, ApplicationInfoStep.FULL_NAME_FIELD);
                assertEquals("Hello App", fullName.getText());
                assertEquals("2.1", ((JTextField) find(info, ApplicationInfoStep.VERSION_FIELD)).getText());
                fullName.setText("Renamed App");
                assertEquals("Renamed App", project.getApplicationConfig().getFullName(false));

                Component signing = stepOf(settings, CodeSigningView.class);
                settings.showStep(signing);
                assertTrue(((AbstractButton) find(signing, CodeSigningView.SIGN_WINDOWS)).isSelected());

                settings.showStep(info);
                assertEquals("Renamed App", ((JTextField) find(info, ApplicationInfoStep.FULL_NAME_FIELD)).getText());
                window.dispose();
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        if (failure.get() != null) {
            throw new AssertionError(failure.get());
        }
    }

    /** Leaving the application info step without a short name is refused with the step's message; with one it is left. */
    @Test
    void emptyShortNameKeepsTheStep() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        project.getApplicationConfig().setFullName("Hello App");
        project.getApplicationConfig().setVersion("2.1");
        ConfigurationView[] window = new ConfigurationView[1];
        GeneralSettingsView[] settings = new GeneralSettingsView[1];
        Component[] info = new Component[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = Install4JApplication.getInstance().openWindow(project);
            window[0].pack();
            window[0].setVisible(true);
            settings[0] = window[0].getView(GeneralSettingsView.class);
            info[0] = stepOf(settings[0], ApplicationInfoStep.class);
            settings[0].showStep(info[0]);
        });
        SwingUtilities.invokeLater(() -> settings[0].getStepTabs().setSelectedIndex(1));
        assertEquals("Please enter the short name of the application.", answerMessage("OK"));
        SwingUtilities.invokeAndWait(() -> {
            assertSame(info[0], settings[0].getStepTabs().getSelectedComponent());
            ((JTextField) find(info[0], ApplicationInfoStep.SHORT_NAME_FIELD)).setText("hello");
            settings[0].getStepTabs().setSelectedIndex(1);
            assertNotSame(info[0], settings[0].getStepTabs().getSelectedComponent());
            window[0].dispose();
        });
    }

    /** A look and feel type and dark mode chosen on the Look & Feel step are kept in the project. */
    @Test
    void lookAndFeelChoiceIsKept() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
            window.pack();
            LookAndFeelPanel panel = window.getView(LookAndFeelPanel.class);
            ((JTabbedPane) window.getContentPane().getComponent(0)).setSelectedComponent(panel);
            ((JComboBox<?>) find(panel, c -> c instanceof JComboBox && LookAndFeelPanel.DARK_MODE_COMBO_NAME.equals(c.getName()))).setSelectedItem(DarkModeStrategy.ALWAYS_DARK);
            ((AbstractButton) find(panel, c -> c instanceof JRadioButton && LookAndFeelType.NATIVE.toString().equals(((JRadioButton) c).getText()))).doClick();
            ((JTextField) find(panel, LookAndFeelHandlerField.HANDLER_FIELD_NAME)).setText("com.acme.AcmeLafHandler");
            window.dispose();
        });
        assertEquals(LookAndFeelType.NATIVE, project.getLookAndFeelConfig().getLookAndFeelType());
        assertEquals(DarkModeStrategy.ALWAYS_DARK, project.getLookAndFeelConfig().getDarkModeStrategy());
        assertEquals("com.acme.AcmeLafHandler", project.getLookAndFeelConfig().getLookAndFeelHandlerClass());
    }

    /** An IntelliJ theme of the class path is chosen by its path for the dark theme; the light theme's chooser refuses it with a message. */
    @Test
    void themeChosenByItsPath() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        AtomicReference<ConfigurationView> window = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            window.set(Install4JApplication.getInstance().openWindow(project));
            window.get().pack();
            ((JTabbedPane) window.get().getContentPane().getComponent(0)).setSelectedComponent(window.get().getView(LookAndFeelPanel.class));
        });
        LookAndFeelPanel panel = window.get().getView(LookAndFeelPanel.class);

        SwingUtilities.invokeLater(() -> chooserButton(panel, LookAndFeelPanel.DARK_THEME_FIELD_NAME).doClick());
        answerInput("themes/night.theme.json");
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("themes/night.theme.json", project.getLookAndFeelConfig().getIntelliJDarkTheme());

        SwingUtilities.invokeLater(() -> chooserButton(panel, LookAndFeelPanel.LIGHT_THEME_FIELD_NAME).doClick());
        answerInput("themes/night.theme.json");
        assertTrue(answerMessage("OK").contains("does not fit"));
        answerMessage("Cancel");
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("", ((JTextField) find(panel, LookAndFeelPanel.LIGHT_THEME_FIELD_NAME)).getText());
        SwingUtilities.invokeAndWait(window.get()::dispose);
    }

    /** The button beside the named field. */
    private static AbstractButton chooserButton(Component root, String fieldName) {
        Container row = find(root, fieldName).getParent();
        while (find(row, c -> c instanceof AbstractButton) == null) {
            row = row.getParent();
        }
        return (AbstractButton) find(row, c -> c instanceof AbstractButton);
    }

    /** Types the text into the input question shown (waited for up to five seconds) and confirms it. */
    public static void answerInput(String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                JOptionPane pane = window.isShowing() ? (JOptionPane) find(window, JOptionPane.class::isInstance) : null;
                if (pane != null && find(pane, JTextField.class::isInstance) != null) {
                    SwingUtilities.invokeAndWait(() -> {
                        ((JTextField) find(pane, JTextField.class::isInstance)).setText(text);
                        button(pane, "OK").doClick();
                    });
                    return;
                }
            }
        }
        throw new AssertionError("no input was asked for");
    }

    public static Component stepOf(AbstractStepView view, Class<?> type) {
        return view.getSteps().stream().filter(type::isInstance).findFirst().orElseThrow();
    }

    /**
     * Answers the message or question shown (waited for up to five seconds) with the button of the
     * given text, as the user clicks it; returns the message it showed.
     */
    public static String answerMessage(String button) throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                JOptionPane pane = window.isShowing() ? (JOptionPane) find(window, JOptionPane.class::isInstance) : null;
                if (pane != null) {
                    AbstractButton answer = button(pane, button);
                    SwingUtilities.invokeAndWait(answer::doClick);
                    return String.valueOf(pane.getMessage());
                }
            }
        }
        throw new AssertionError("no message was shown");
    }

    /** Presses the key (such as "ctrl Z") in the window (the main window or a dialog), on the event thread. */
    public static void pressKey(Window window, String key) throws Exception {
        KeyStroke stroke = KeyStroke.getKeyStroke(key);
        Runnable press = () -> {
            JRootPane root = ((RootPaneContainer) window).getRootPane();
            KeyEvent event = new KeyEvent(root, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), stroke.getModifiers(), stroke.getKeyCode(), KeyEvent.CHAR_UNDEFINED);
            KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(root, event);
        };
        if (SwingUtilities.isEventDispatchThread()) {
            press.run();
        } else {
            SwingUtilities.invokeAndWait(press);
        }
    }

    /** The showing window of the given type, waited for up to ten seconds; null if none opens. */
    public static Window awaitWindow(Class<? extends Window> type) throws InterruptedException {
        return awaitWindow(type::isInstance);
    }

    /** The showing window that passes the test, waited for up to ten seconds; null if none opens. */
    public static Window awaitWindow(Predicate<Window> test) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && test.test(window)) {
                    return window;
                }
            }
        }
        return null;
    }

    /** The showing dialog with the title, waited for up to ten seconds. */
    public static JDialog awaitDialog(String title) throws InterruptedException {
        Window dialog = awaitWindow(window -> window instanceof JDialog && title.equals(((JDialog) window).getTitle()));
        if (dialog == null) {
            throw new AssertionError("no dialog " + title);
        }
        return (JDialog) dialog;
    }

    /** A main window over the project, shown with the step of the given view selected; the view. */
    public static <T extends Component> T openView(ProjectConfig project, Class<T> type) throws Exception {
        AtomicReference<T> view = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
            window.pack();
            window.setVisible(true);
            view.set(window.getView(type));
            ((JTabbedPane) window.getContentPane().getComponent(0)).setSelectedComponent(view.get());
        });
        return view.get();
    }

    /** Types the text into the table's cell and ends the edit, as the user does with Enter (on the event thread). */
    public static void type(JTable table, int row, int column, String text) {
        assertTrue(table.editCellAt(row, column));
        ((JTextField) table.getEditorComponent()).setText(text);
        table.getCellEditor().stopCellEditing();
    }

    /** Gives the project the name, short name and version without which the application info step can't be left. */
    public static void nameApplication(ProjectConfig project) {
        project.getApplicationConfig().setFullName("Hello App");
        project.getApplicationConfig().setShortName("hello");
        project.getApplicationConfig().setVersion("2.1");
    }

    /** The component of the given name in root's tree (root included); null if there is none. */
    public static Component find(Component root, String name) {
        return find(root, c -> name.equals(c.getName()));
    }

    /** The button with the text in root's tree; null if there is none. */
    public static AbstractButton button(Component root, String text) {
        return (AbstractButton) find(root, c -> c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()));
    }

    public static Component find(Component root, Predicate<Component> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                Component found = find(child, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
