package de.lorneno.bio.topspin.log4shell.patch;

import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CatServiceLog4ShellPatchTest {

    /** The patcher works on a fixed Windows path and the Windows service: elsewhere its own check stops it first. */
    @Test
    void outsideWindowsThePatcherStopsBeforeTouchingAnything() throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
            CatServiceLog4ShellPatch.class.getName()).redirectErrorStream(true).start();
        String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(1, process.waitFor(), printed);
        assertTrue(printed.contains("Only windows is supported! Aborting..."), printed);
    }
}
