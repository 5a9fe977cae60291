package com.install4j.gui.views.launchers;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.launcher.Launcher;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.LaunchersView;
import org.junit.jupiter.api.Test;

import java.awt.GraphicsEnvironment;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class LaunchersViewTest {

    /** The launcher list holds the base entry and then the project's launchers, and checks names against them. */
    @Test
    void listsTheProjectLaunchers() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        Launcher launcher = new Launcher(project);
        launcher.setName("Server");
        project.getLaunchers().getBeans().add(launcher);
        ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
        window.pack();

        LauncherListModel model = (LauncherListModel) window.getView(LaunchersView.class).getItemModel();
        assertEquals(2, model.getSize());
        assertSame(launcher, model.getLauncher(1));
        assertFalse(model.isUniqueName("Server", null));
        assertTrue(model.isUniqueName("Server", launcher));
        window.dispose();
    }
}
