package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LogRedirectTest {
    private final PrintStream out = System.out;
    private final PrintStream err = System.err;
    private final String home = System.getProperty("user.home");

    @TempDir
    Path dir;

    @AfterEach
    void restore() {
        System.setOut(out);
        System.setErr(err);
        System.setProperty("user.home", home);
    }

    @Test
    void bothStreamsGoToTheLogFileInTheHome() throws Exception {
        System.setProperty("user.home", dir.toString());
        assertEquals(true, new ScriptRunner().run(I4jScript_Internal_16.class));
        System.err.println("after the redirect");
        String log = Files.readString(dir.resolve(".DbSchema/logs/install4j-app-138.log"));
        assertTrue(log.contains("update check started"));
        assertTrue(log.contains("after the redirect"));
    }
}
