package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PropertiesFillTest {
    @TempDir
    Path dir;

    @Test
    void installerVariablesFillTheirPropertiesAndLeaveTheRest() throws Exception {
        Path conf = Files.createDirectories(dir.resolve("conf"));
        Files.writeString(conf.resolve("log4j2.properties"), "# logging\nrootLogger.level = ERROR\nappender.file.fileName = logs/main.log\n");
        Files.writeString(conf.resolve("mirth.properties"), "http.port = 8080\nhttps.port=8443\ndir.appdata = appdata\n");
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        runner.setting("rootLogger.level=INFO");
        runner.setting("http.port=8081");
        runner.setting("dir.appdata=C:\\data");

        assertEquals(true, runner.run(I4jScript_Internal_84.class));
        assertEquals("# logging\nrootLogger.level = INFO\nappender.file.fileName = logs/main.log\n", Files.readString(conf.resolve("log4j2.properties")));
        assertEquals("http.port = 8081\nhttps.port=8443\ndir.appdata = C:\\\\data\n", Files.readString(conf.resolve("mirth.properties")));
    }

    @Test
    void aMissingFileFailsTheAction() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        assertEquals(false, runner.run(I4jScript_Internal_84.class));
    }
}
