package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** An upgrade keeps the existing conf files and brings them up to date. */
class UpgradeEditsTest {
    @TempDir
    Path dir;

    @Test
    void existingConfFilesAreKeptAndEdited() throws Exception {
        Path conf = Files.createDirectories(dir.resolve("conf"));
        Files.writeString(conf.resolve("mirth.properties"), "version = 4.4.0\ndatabase = derby\ndatabase.url = jdbc:derby:${dir.appdata}/mirthdb;create=true\n"
            + "log.errorevent.enabled = true\n");
        Files.writeString(conf.resolve("log4j2.properties"), "dir.logs = logs\nrootLogger.level = ERROR\n");
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        runner.setting("version=4.5.2");

        runner.setting("arg:conf/mirth.properties");
        assertEquals(false, runner.run(I4jScript_Internal_280.class));
        runner.setting("arg:conf/dbdrivers.xml");
        assertEquals(true, runner.run(I4jScript_Internal_280.class));
        for (Class<?> script : new Class<?>[] {I4jScript_Internal_281.class, I4jScript_Internal_282.class, I4jScript_Internal_283.class,
                I4jScript_Internal_284.class, I4jScript_Internal_285.class}) {
            assertEquals(true, runner.run(script));
        }

        String mirth = Files.readString(conf.resolve("mirth.properties"));
        assertTrue(mirth.startsWith("version = 4.5.2\ndatabase = derby\ndatabase.url = jdbc:derby:${dir.appdata}/mirthdb;create=true;upgrade=false\n"
            + "log.errorevent.enabled = true\n"), mirth);
        assertTrue(mirth.contains("\npassword.allowusernameenumeration = false\n"), mirth);
        assertTrue(mirth.endsWith("\nlog.channelcontext.enabled = false\n"), mirth);
        assertEquals("rootLogger.level = ERROR\nproperty.logs = logs\n", Files.readString(conf.resolve("log4j2.properties")));
    }
}
