package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigWriterTest {
    private final String osName = System.getProperty("os.name");

    @TempDir
    Path dir;

    @AfterEach
    void restore() {
        System.setProperty("os.name", osName);
    }

    @Test
    void macConfigAndPluginDirsLieTwoLevelsAboveTheContent() throws Exception {
        System.setProperty("os.name", "Mac OS X");
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.contentDir=" + dir.resolve("Client.app/Contents"));

        assertEquals(dir.toFile(), runner.run(I4jScript_Internal_1065.class));
        assertEquals(dir.resolve("plugins").toFile(), runner.run(I4jScript_Internal_1063.class));
        assertTrue(Files.isDirectory(dir.resolve("plugins")));
    }

    @Test
    void installerConfigHoldsTheVpnAndUiChoice() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.tempDir=" + Files.createDirectories(dir.resolve("tmp")));
        runner.setting("VPN=PIA");
        runner.setting("UIMODE=1");
        runner.getContext().setVariable("dir.config", dir.resolve("config").toFile());

        assertEquals(true, runner.run(I4jScript_Internal_1078.class));
        Properties config = new Properties();
        try (Reader reader = new FileReader(dir.resolve("config/custom/installer.config").toFile())) {
            config.load(reader);
        }
        assertEquals("string:PIA", config.getProperty("Plugin.vpn_helper.vpn.current"));
        assertEquals("string:az2", config.getProperty("ui"));
        assertNull(config.getProperty("installer.mode"));
    }

    @Test
    void macInstallerConfigSelectsCocoaAsAString() throws Exception {
        System.setProperty("os.name", "Mac OS X");
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.tempDir=" + Files.createDirectories(dir.resolve("tmp")));
        runner.getContext().setVariable("dir.config", dir.resolve("config").toFile());

        assertEquals(true, runner.run(I4jScript_Internal_1078.class));
        Properties config = new Properties();
        try (Reader reader = new FileReader(dir.resolve("config/custom/installer.config").toFile())) {
            config.load(reader);
        }
        assertEquals("string:cocoa", config.getProperty("ConfigView.section.style.swt.library.selection"));
    }

    @Test
    void theMacWindowHelperLeavesTheEventThreadFree() throws Exception {
        System.setProperty("os.name", "Mac OS X");
        Path done = dir.resolve("done");
        Path helper = dir.resolve("CocoaWindowCenterCoordinates");
        Files.writeString(helper, "#!/bin/sh\nwhile [ ! -e '" + done + "' ]; do sleep 0.1; done\n");
        assertTrue(helper.toFile().setExecutable(true));
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.resourceDir=" + dir);
        try {
            runner.run(I4jScript_Internal_954.class);
            CountDownLatch eventThreadFree = new CountDownLatch(1);
            EventQueue.invokeLater(eventThreadFree::countDown);
            assertTrue(eventThreadFree.await(10, TimeUnit.SECONDS));
        } finally {
            Files.createFile(done);
        }
    }

    @Test
    void installerLogGetsOneLinePerRun() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.getContext().setVariable("dir.contents", dir.toFile());
        runner.setting("vuze.installation_id=abc");

        runner.run(I4jScript_Internal_1077.class);
        runner.run(I4jScript_Internal_1077.class);
        assertEquals("id=abc\nid=abc\n", Files.readString(new File(dir.toFile(), "installer.log").toPath()).replace("\r", ""));
    }
}
