package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class UninstallFilterTest {
    @TempDir
    Path dir;

    @Test
    void matchesLockFilesAndNumberedLogs() throws Exception {
        Files.createDirectories(dir.resolve("logs"));
        for (String name : new String[] {"app.lck", "logs/app.log.2", "logs/app.log.-2", "logs/app.log", "logs/app.log.99999999999", "README"}) {
            Files.createFile(dir.resolve(name));
        }
        Set<String> matched = new TreeSet<>();
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                ScriptRunner runner = new ScriptRunner();
                runner.setting("arg:" + file);
                if ((Boolean) runner.run(I4jScript_Internal_675.class)) {
                    matched.add(dir.relativize(file).toString());
                }
            }
        }
        assertEquals(Set.of("app.lck", "logs/app.log.2", "logs/app.log.-2"), matched);
    }
}
