package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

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
}
