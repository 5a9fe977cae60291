package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.codesigning.ApplicationInfoStep;
import com.install4j.gui.views.codesigning.CodeSigningView;
import org.junit.jupiter.api.Test;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class MainWindowTest {

    /** The main window's steps build their views, and a step shows the project's values and keeps edits. */
    @Test
    void stepsShowAndKeepProjectValues() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        project.getApplicationConfig().setFullName("Hello App");
        project.getApplicationConfig().setVersion("2.1");
        project.getCodeSigningConfig().setSignWindows(true);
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

    private static Component stepOf(AbstractStepView view, Class<?> type) {
        return view.getSteps().stream().filter(type::isInstance).findFirst().orElseThrow();
    }

    /** The showing window of the given type, waited for up to five seconds; null if none opens. */
    static Window awaitWindow(Class<? extends Window> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window window : Window.getWindows()) {
                if (type.isInstance(window) && window.isShowing()) {
                    return window;
                }
            }
        }
        return null;
    }

    static Component find(Component root, String name) {
        if (name.equals(root.getName())) {
            return root;
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                Component found = find(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
