package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/** The extension screen picks ZIP files into a list; the action extracts them into extensions/. */
class ExtensionZipTest {
    @TempDir
    Path dir;

    @Test
    void pickedZipsAreExtractedAndAnEscapingEntryStopsTheRun() throws Exception {
        Path a = zip("a.zip", "ext-a/plugin.xml");
        Path b = zip("b.zip", "ext-b/plugin.xml");
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        runner.run(I4jScript_Internal_271.class);
        for (Path file : new Path[] {a, b, a}) {
            runner.getContext().setVariable("selected_file", file.toString());
            runner.run(I4jScript_Internal_274.class);
        }
        assertEquals(List.of(a.toString(), b.toString()), runner.getContext().getVariable("files_list"));
        runner.getContext().setVariable("files_list_index", new int[] {1});
        runner.run(I4jScript_Internal_275.class);

        assertEquals(true, runner.run(I4jScript_Internal_292.class));
        assertEquals("ext-a/plugin.xml", Files.readString(dir.resolve("extensions/ext-a/plugin.xml")));
        assertFalse(Files.exists(dir.resolve("extensions/ext-b")));

        runner.getContext().setVariable("files_list", List.of(zip("evil.zip", "../outside.txt").toString()));
        assertEquals(false, runner.run(I4jScript_Internal_292.class));
        assertFalse(Files.exists(dir.resolve("outside.txt")));
    }

    private Path zip(String name, String entry) throws Exception {
        Path zip = Files.createDirectories(dir.resolve("picked")).resolve(name);
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(entry.getBytes());
        }
        return zip;
    }
}
