package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

class EngineDefaultsTest {
    @TempDir
    Path dir;

    private ScriptRunner runnerWithOldProperties(boolean update) throws Exception {
        Path file = Files.writeString(dir.resolve("mirth.properties"), "http.port = 8081\npassword.minlength = 8\n");
        Properties old = new Properties();
        try (Reader reader = new FileReader(file.toFile())) {
            old.load(reader);
        }
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.confirmedUpdateInstallation=" + update);
        runner.getContext().setVariable("mirthPropertiesMap", old);
        return runner;
    }

    @Test
    void anUpdateKeepsTheOldPortAndPasswordPolicy() throws Exception {
        ScriptRunner runner = runnerWithOldProperties(true);
        assertEquals("8081", runner.run(I4jScript_Internal_319.class));
        assertEquals("8", runner.run(I4jScript_Internal_329.class));
    }

    @Test
    void aFreshInstallTakesTheDefaults() throws Exception {
        ScriptRunner runner = runnerWithOldProperties(false);
        assertEquals("8080", runner.run(I4jScript_Internal_319.class));
        assertEquals("0", runner.run(I4jScript_Internal_329.class));
    }
}
