package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ServerConditionTest {
    @TempDir
    Path dir;

    @Test
    void onlyAProcessingNodeWithoutDataPortIsRefused() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("isCEProcessingNode=true");
        assertEquals(false, runner.run(I4jScript_Internal_603.class));
        runner.setting("hcUseDataPort=true");
        assertEquals(true, runner.run(I4jScript_Internal_603.class));
    }

    @Test
    void anHttpPortOutsideThePortRangeIsRefused() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("arg:70000");
        assertEquals(false, runner.run(I4jScript_Internal_415.class));
        runner.setting("arg:7990");
        assertEquals(true, runner.run(I4jScript_Internal_415.class));
    }

    @Test
    void hsqldbImportNeedsAnImportScriptAndTheExport() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        runner.setting("isHsqldb=true");
        Files.createDirectories(dir.resolve("support/db"));
        Files.createFile(dir.resolve("support/db/db_import.sh"));
        assertEquals(false, runner.run(I4jScript_Internal_640.class));
        Files.createDirectories(dir.resolve("db"));
        Files.createFile(dir.resolve("db/eas2.dbexport"));
        assertEquals(true, runner.run(I4jScript_Internal_640.class));
        runner.setting("isClusterEdition=true");
        assertEquals(false, runner.run(I4jScript_Internal_640.class));
    }
}
