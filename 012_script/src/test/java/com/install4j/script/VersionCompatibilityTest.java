package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VersionCompatibilityTest {
    @TempDir
    Path dir;

    private Object check(String installerVersion) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        runner.setting("compiler:sys.version=" + installerVersion);
        return runner.run(I4jScript_Internal_1.class);
    }

    @Test
    void blocksAnInstallerOlderThanTheInstalledVersion() throws Exception {
        assertEquals(true, check("1.0"));
        new ScriptRunner().setting("installed:ppp=2.10.1," + dir);
        assertEquals(true, check("2.10.1"));
        assertEquals(false, check("2.9.9"));
    }

    @Test
    void anInstallAfterOneThatDidNotFinishRecordsAnEmptyFromVersion() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        assertEquals(true, runner.run(I4jScript_Internal_9.class));
        assertEquals(true, runner.run(I4jScript_Internal_9.class));
        Properties info = new Properties();
        try (Reader reader = Files.newBufferedReader(dir.resolve("PowerPanel Personal.app/Contents/MacOS/log/PPPInfo.properties"))) {
            info.load(reader);
        }
        assertEquals("", info.getProperty("From_PPP_version"));
    }
}
