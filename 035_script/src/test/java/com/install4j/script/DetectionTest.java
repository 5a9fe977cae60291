package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DetectionTest {
    private final String userHome = System.getProperty("user.home");

    @TempDir
    Path home;

    @AfterEach
    void restore() {
        System.setProperty("user.home", userHome);
    }

    private ScriptRunner runner() {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("remote.base=http://127.0.0.1:9");
        runner.setting("ORIG_USER=installer-test-user");
        return runner;
    }

    @Test
    void aVpnClientUsedTodayIsOfferedItsComponent() throws Exception {
        System.setProperty("user.home", home.toString());
        Files.createDirectories(home.resolve(".pia_manager/etc"));
        Files.createFile(home.resolve(".pia_manager/etc/settings.json"));
        ScriptRunner runner = runner();

        assertEquals(true, runner.run(I4jScript_Internal_949.class));
        assertEquals("PIA", runner.getContext().getVariable("VPN"));
        assertEquals("Private Internet Access", runner.getContext().getVariable("VPN_NAME"));
        assertTrue(runner.getContext().getInstallationComponentById("VPN").isSelected());
        assertFalse(runner.getContext().getInstallationComponentById("VPNPP").isSelected());
    }

    @Test
    void aVpnClientUnusedForDaysIsNotOffered() throws Exception {
        System.setProperty("user.home", home.toString());
        File data = Files.createDirectories(home.resolve(".pia_manager/etc")).toFile();
        long twoDaysAgo = System.currentTimeMillis() - 48 * 3600 * 1000L;
        data.setLastModified(twoDaysAgo);
        ScriptRunner runner = runner();

        assertEquals(true, runner.run(I4jScript_Internal_949.class));
        assertNull(runner.getContext().getVariable("VPN"));
        assertFalse(runner.getContext().getInstallationComponentById("VPN").isSelected());
    }

    @Test
    void anInstalledUserPluginIsSelected() throws Exception {
        Files.createDirectories(home.resolve("xmwebui"));
        ScriptRunner runner = runner();
        runner.getContext().setVariable("dir.user.plugins", home.toFile());

        assertEquals(true, runner.run(I4jScript_Internal_950.class));
        assertTrue(runner.getContext().getInstallationComponentById("plugin_xmwebui").isSelected());
    }
}
