package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UninstallFilterTest {
    @TempDir
    Path dir;

    private Object filter(Path visited) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("arg:" + visited);
        return runner.run(I4jScript_Internal_39.class);
    }

    @Test
    void deletesLooseFilesButKeepsDataFolders() throws Exception {
        Path app = Files.createDirectories(dir.resolve("AR2026"));
        Path loose = Files.createFile(app.resolve("app.jar"));
        Path sub = Files.createDirectories(app.resolve("lib"));
        Path data = Files.createDirectories(dir.resolve("gravadas"));
        Path kept = Files.createFile(data.resolve("record.dat"));

        assertEquals(true, filter(app));
        assertFalse(Files.exists(loose));
        assertTrue(Files.isDirectory(sub));
        assertEquals(false, filter(data));
        assertTrue(Files.exists(kept));
        assertEquals(false, filter(sub));
    }
}
