package com.install4j.gui.views;

import com.install4j.Install4JApplication;
import com.install4j.config.ProjectConfig;
import com.install4j.config.media.MediaFileConfig;
import com.install4j.gui.ConfigurationView;
import org.junit.jupiter.api.Test;

import javax.swing.SwingUtilities;
import java.awt.GraphicsEnvironment;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class MediaViewTest {

    /** The media step needs at least one media file of the project, and says so. */
    @Test
    void needsAMediaFile() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        ProjectConfig project = new ProjectConfig();
        ConfigurationView window = Install4JApplication.getInstance().openWindow(project);
        window.pack();
        MediaView view = window.getView(MediaView.class);

        CompletableFuture<Boolean> valid = CompletableFuture.supplyAsync(view::validateInput, SwingUtilities::invokeLater);
        assertEquals("Please define at least one media file.", MainWindowTest.answerMessage("OK"));
        assertFalse(valid.get());
        project.getMediaFiles().getEntries().add(new MediaFileConfig());
        assertTrue(view.validateInput());
        window.dispose();
    }
}
