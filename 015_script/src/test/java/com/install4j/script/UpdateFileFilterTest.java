package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;

class UpdateFileFilterTest {

    @TempDir
    Path dir;

    private Object filter(String file) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir.resolve("app"));
        runner.setting("sys.resourceDir=" + dir.resolve("res"));
        runner.setting("arg:" + dir.resolve("app").resolve(file));
        return runner.run(I4jScript_Internal_701.class);
    }

    @Test
    void keepListWinsThenDeleteListThenOlderJarVersions() throws Exception {
        for (String file : new String[] {"lib/foo-1.2.jar", "lib/foo-1.10.jar", "lib/bar-2.0.jar", "lib/bar-1.0.jar", "conf/a.properties"}) {
            Files.createDirectories(dir.resolve("app").resolve(file).getParent());
            Files.createFile(dir.resolve("app").resolve(file));
        }
        Files.createDirectories(dir.resolve("res"));
        Files.writeString(dir.resolve("res/keep.list"), "# kept on update\nlib/bar-*.jar\n");
        Files.writeString(dir.resolve("res/delete.list"), "conf/**\nlib/bar-2.0.jar\n");
        assertEquals(Boolean.TRUE, filter("lib/foo-1.2.jar"));
        assertEquals(Boolean.FALSE, filter("lib/foo-1.10.jar"));
        assertEquals(Boolean.FALSE, filter("lib/bar-1.0.jar"));
        assertEquals(Boolean.FALSE, filter("lib/bar-2.0.jar"));
        assertEquals(Boolean.TRUE, filter("conf/a.properties"));
    }
}
