package com.install4j.pkg;

import com.install4j.codesign.DigestAlgorithm;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class XarWriterTest {
    @TempDir
    Path dir;

    private static String bsdtar(Path workDir, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("bsdtar"));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).directory(workDir.toFile()).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    @Test
    void writesAnArchiveThatBsdtarExtracts() throws Exception {
        assumeTrue(new File("/usr/bin/bsdtar").canExecute(), "bsdtar (libarchive-tools) is not installed");
        File archive = dir.resolve("test.xar").toFile();
        List<Integer> percents = new ArrayList<>();
        try (XarWriter writer = new XarWriter(new FileOutputStream(archive), dir.toFile(), null, DigestAlgorithm.SHA1, percents::add, null, null)) {
            writer.startDirectory("Resources");
            try (OutputStream out = writer.openEntry("packed.txt", true)) {
                out.write("packed text, packed text, packed text\n".getBytes(StandardCharsets.UTF_8));
            }
            writer.endDirectory();
            try (OutputStream out = writer.openEntry("plain.txt", false)) {
                out.write("plain\n".getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(100, percents.getLast());

        String listing = bsdtar(dir, "-tf", archive.getPath());
        assertEquals(List.of("Resources/packed.txt", "plain.txt"), listing.lines().toList());

        Path out = Files.createDirectory(dir.resolve("out"));
        bsdtar(out, "-xf", archive.getPath());
        assertEquals("packed text, packed text, packed text\n", Files.readString(out.resolve("Resources/packed.txt")));
        assertEquals("plain\n", Files.readString(out.resolve("plain.txt")));
        assertTrue(Files.isDirectory(out.resolve("Resources")));
    }
}
