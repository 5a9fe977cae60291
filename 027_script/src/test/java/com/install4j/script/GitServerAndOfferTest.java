package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GitServerAndOfferTest {
    @Test
    void aNewInstallTakesTheCustomPort() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        assertEquals(true, runner.run(I4jScript_Internal_354.class));
        assertEquals(true, runner.run(I4jScript_Internal_400.class));
        runner.setting("portChoice=custom");
        runner.setting("httpPort=7991");
        assertEquals(true, runner.run(I4jScript_Internal_402.class));
    }

    @Test
    void offerScreensAreNotAllowed() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        assertEquals(false, runner.run(I4jScript_Internal_537.class));
    }
}
