package de.lorneno.bio.topspin.log4shell.patch;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TopSpinLog4ShellPatchTest {
    @TempDir
    Path dir;

    /** Started as README says (in its own JVM, whose temp dir holds an old backup) on a TopSpin tree made here. */
    @Test
    void theJndiClassesAreRemovedAndTheRestKept() throws Exception {
        Path topspin = Files.createDirectories(dir.resolve("topspin"));
        Files.writeString(topspin.resolve("topspin"), "#!/bin/sh\necho 4.1.3\n");
        assertTrue(topspin.resolve("topspin").toFile().setExecutable(true));
        String net = "org/apache/logging/log4j/core/net/";
        Path core = jar(topspin.resolve("classes/lib/log4j-core-2.7.jar"), net + "JndiManager.class", net + "JndiManager$1.class",
            net + "JndiManager$JndiManagerFactory.class", "org/apache/logging/log4j/core/lookup/JndiLookup.class", "org/apache/logging/log4j/core/Logger.class");
        Path bsms = jar(topspin.resolve("classes/binary/bsms/bsmsserver.jar"), "org/apache/logging/log4j/core/lookup/JndiLookup.class", "de/bsms/Server.class");
        Path jmol = jar(topspin.resolve("jmol/Jmol.jar"), "org/apache/log4j/net/SocketNode.class", "org/jmol/Viewer.class");
        Path tmp = Files.createDirectories(dir.resolve("tmp/backup-ts-1"));

        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Djava.io.tmpdir=" + tmp.getParent(),
            "-cp", System.getProperty("java.class.path"), TopSpinLog4ShellPatch.class.getName(), "-d", topspin.toString()).redirectErrorStream(true).start();
        String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), printed);

        assertTrue(printed.contains("Trying to patch TopSpin 4.1.3"), printed);
        assertEquals(List.of("org/apache/logging/log4j/core/Logger.class"), entries(core));
        assertEquals(List.of("de/bsms/Server.class"), entries(bsms));
        assertEquals(List.of("org/jmol/Viewer.class"), entries(jmol));
        assertFalse(Files.exists(tmp));
    }

    private static Path jar(Path jar, String... entries) throws Exception {
        Files.createDirectories(jar.getParent());
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(jar))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(0xCA);
            }
        }
        return jar;
    }

    private static List<String> entries(Path jar) throws Exception {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            return Collections.list(zip.entries()).stream().map(ZipEntry::getName).filter(name -> !name.endsWith("/")).collect(Collectors.toList());
        }
    }
}
