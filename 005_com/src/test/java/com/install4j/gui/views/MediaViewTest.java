package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.media.MediaFileConfig;
import com.install4j.gui.ConfigurationView;
import org.junit.jupiter.api.Test;

import java.awt.GraphicsEnvironment;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class MediaViewTest {

    /** The media step needs at least one media file of the project. */
    @Test
    void needsAMediaFile() {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
        window.pack();
        MediaView view = window.getView(MediaView.class);

        assertFalse(view.validateInput());
        project.getMediaFiles().getEntries().add(new MediaFileConfig());
        assertTrue(view.validateInput());
        window.dispose();
    }
}
