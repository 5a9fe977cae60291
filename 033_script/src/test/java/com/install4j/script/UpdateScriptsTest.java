package com.install4j.script;

import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class UpdateScriptsTest {

    @Test
    void startAfterUpdateOnceTheApplicationAskedForIt(@TempDir Path home) throws Exception {
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        try {
            Files.createDirectories(home.resolve(".evergabe"));
            Files.createFile(home.resolve(".evergabe/startAfterUpdate"));
            assertEquals(Boolean.TRUE, new ScriptRunner().run(I4jScript_Internal_45.class));
            assertEquals(Boolean.FALSE, new ScriptRunner().run(I4jScript_Internal_45.class));
        } finally {
            System.setProperty("user.home", userHome);
        }
    }

    @Test
    void entryOfTheRunningInstallersMediaFileIsSelected() throws Exception {
        UpdateDescriptorEntry windows = new UpdateDescriptorEntry(Map.of("newMediaFileId", "42", "fileName", "setup.exe"));
        UpdateDescriptorEntry linux = new UpdateDescriptorEntry(Map.of("newMediaFileId", "43", "fileName", "setup.sh"));
        ScriptRunner runner = new ScriptRunner();
        runner.setting("compiler:sys.mediaFileId=43");
        runner.getContext().setVariable("updateDescriptor", new UpdateDescriptor("1.0", windows, linux));
        assertSame(linux, runner.run(I4jScript_Internal_48.class));
    }
}
