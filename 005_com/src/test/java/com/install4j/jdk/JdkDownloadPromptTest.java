package com.install4j.jdk;

import com.install4j.gui.views.MainWindowTest;
import org.junit.jupiter.api.Test;

import java.awt.GraphicsEnvironment;
import java.util.concurrent.CompletableFuture;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class JdkDownloadPromptTest {

    /** The download prompt asks the user; Proceed answers true, Cancel false. */
    @Test
    void proceedOrCancel() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        CompletableFuture<Boolean> proceed = CompletableFuture.supplyAsync(() -> JdkDownloadPrompt.confirmDownload(null));
        assertEquals("The selected JDK has not been downloaded yet. Do you want to download it now?", MainWindowTest.answerMessage("Proceed"));
        assertTrue(proceed.get());

        CompletableFuture<Boolean> cancel = CompletableFuture.supplyAsync(() -> JdkDownloadPrompt.confirmDownload(null));
        MainWindowTest.answerMessage("Cancel");
        assertFalse(cancel.get());
    }
}
