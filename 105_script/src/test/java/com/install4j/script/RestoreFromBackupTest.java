package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RestoreFromBackupTest {
    @TempDir
    Path dir;

    @Test
    void restoresConfigDataAndLibsIntoTheNewInstallation() throws Exception {
        Path backup = dir.resolve("backup");
        Path install = Files.createDirectories(dir.resolve("install/etc"));
        Files.createDirectories(backup.resolve("etc"));
        Files.writeString(backup.resolve("jdbc.dat"), "old");
        Files.writeString(backup.resolve("etc/jdbc.dat"), "new");
        Files.createDirectories(backup.resolve("data/in"));
        Files.writeString(backup.resolve("data/in/msg.txt"), "m");
        Files.createDirectories(backup.resolve("libs/jdbc"));
        Files.writeString(backup.resolve("libs/jdbc/driver.jar"), "d");
        Files.writeString(backup.resolve("server.vmoptions"), "-Xmx1g");

        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + install.getParent());
        runner.setting("dir.backup=" + backup);
        assertEquals(true, runner.run(I4jScript_Internal_306.class));
        assertEquals("new", Files.readString(install.resolve("jdbc.dat")));
        assertTrue(Files.exists(install.getParent().resolve("data/in/msg.txt")));
        assertTrue(Files.exists(install.getParent().resolve("libs/jdbc/driver.jar")));
        assertTrue(Files.exists(install.getParent().resolve("server.vmoptions")));
    }

    @Test
    void aMissingBackupSettingIsReportedWithItsStackTrace() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        assertEquals(false, runner.run(I4jScript_Internal_306.class));
        assertTrue(((String) runner.getContext().getVariable("mode.upgrade.restorationError")).contains("NullPointerException"));
    }
}
