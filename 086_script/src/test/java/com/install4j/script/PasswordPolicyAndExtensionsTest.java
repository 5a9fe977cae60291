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

class PasswordPolicyAndExtensionsTest {
    @TempDir
    Path dir;

    @Test
    void passwordPolicyMinimumsAreRaisedOrAdded() throws Exception {
        Path conf = Files.createDirectories(dir.resolve("conf")).resolve("mirth.properties");
        Files.writeString(conf, "http.port = 8080\npassword.minlength=6\n# password.minupper = 0\npassword.minupper = 3\npassword.retrylimit = 0\n"
            + "password.minlower = 1\npassword.minnumeric = 1\npassword.minspecial = 1\npassword.lockoutperiod = 1\npassword.expiration = 0\n"
            + "password.graceperiod = 0\npassword.reuseperiod = 0\n");
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        assertEquals(true, runner.run(I4jScript_Internal_2003.class));
        assertEquals("http.port = 8080\npassword.minlength = 8\n# password.minupper = 0\npassword.minupper = 3\npassword.retrylimit = 5\n"
            + "password.minlower = 1\npassword.minnumeric = 1\npassword.minspecial = 1\npassword.lockoutperiod = 1\npassword.expiration = 0\n"
            + "password.graceperiod = 0\npassword.reuseperiod = 0\npassword.reuselimit = 0\n", Files.readString(conf));
    }

    @Test
    void listedZipsAreExtractedIntoExtensions() throws Exception {
        Path zip = dir.resolve("ext.zip");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("ext/plugin.xml"));
            out.write("<plugin/>".getBytes());
        }
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir.resolve("install"));
        runner.getContext().setVariable("files_list", List.of(zip.toString(), dir.resolve("missing.zip").toString(), dir.resolve("notes.txt").toString()));
        assertEquals(true, runner.run(I4jScript_Internal_2005.class));
        assertEquals("<plugin/>", Files.readString(dir.resolve("install/extensions/ext/plugin.xml")));
    }
}
