package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class UpdaterValidationTest {

    private static Object validate(Path dir, String installed) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        if (installed != null) {
            runner.setting("installed:app=" + installed + "," + dir);
        }
        return runner.run(I4jScript_Internal_10.class);
    }

    @Test
    void updateNeedsAnInstallationOfAtLeastVersion4(@TempDir Path dir) throws Exception {
        assertEquals(Boolean.FALSE, validate(dir.resolve("none"), null));
        assertEquals(Boolean.FALSE, validate(dir.resolve("old"), "3.9.2"));
        assertEquals(Boolean.TRUE, validate(dir.resolve("new"), "4.1"));
    }
}
