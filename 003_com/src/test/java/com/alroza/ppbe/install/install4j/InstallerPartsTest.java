package com.alroza.ppbe.install.install4j;

import com.install4j.runtime.installer.ConsoleContext;
import com.install4j.runtime.installer.helper.ScriptRunner;
import com.install4j.script.I4jScript_Internal_83;
import com.install4j.script.I4jScript_Internal_85;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InstallerPartsTest {

    @Test
    void dispatchLauncherWritesStartersOfTheSelectedModules(@TempDir Path dir) throws Exception {
        Files.createDirectory(dir.resolve("bin"));
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        runner.setting("compiler:sys.fullName=PPB");
        runner.getContext().setVariable("ppbe.agent.module.name", Boolean.TRUE);
        runner.getContext().setVariable("ppbe.client.module.name", Boolean.FALSE);
        runner.getContext().setVariable("ppbe.center.module.name", Boolean.TRUE);
        String os = System.getProperty("os.name");
        System.setProperty("os.name", "Windows 10");
        try {
            assertEquals(Boolean.TRUE, runner.run(DispatchLauncher.class));
        } finally {
            System.setProperty("os.name", os);
        }
        assertEquals("start http://localhost:3052/local/", Files.readString(dir.resolve("bin/agent.cmd")));
        assertEquals("start http://localhost:3052/management/", Files.readString(dir.resolve("bin/center.cmd")));
        assertFalse(Files.exists(dir.resolve("bin/client.cmd")));
        assertTrue(Files.readString(dir.resolve("bin/openFirewall.cmd")).contains("addApplication \"" + dir.resolve("bin/ppbd.exe") + "\" \"PPB\""));
    }

    @Test
    void infoFileShiftsThePreviousVersion(@TempDir Path dir) throws Exception {
        Files.createDirectory(dir.resolve("log"));
        Properties before = new Properties();
        before.setProperty("To_PPB_version", "2.0");
        try (FileOutputStream out = new FileOutputStream(dir.resolve("log/PPBInfo.properties").toFile())) {
            before.store(out, null);
        }
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        runner.setting("sys.version=2.1");
        assertEquals(Boolean.TRUE, runner.run(I4jScript_Internal_85.class));
        Properties after = new Properties();
        try (FileInputStream in = new FileInputStream(dir.resolve("log/PPBInfo.properties").toFile())) {
            after.load(in);
        }
        assertEquals("2.0", after.getProperty("From_PPB_version"));
        assertEquals("2.1", after.getProperty("To_PPB_version"));
    }

    @Test
    void selectingTheAgentLocksTheClient() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("component:agent=true");
        runner.setting("component:client=false");
        runner.setting("arg:agent");
        runner.setting("arg:true");
        runner.run(I4jScript_Internal_83.class);
        assertFalse(((ConsoleContext.Component) runner.getContext().getInstallationComponentById("client")).isChangeable());
        assertTrue(((ConsoleContext.Component) runner.getContext().getInstallationComponentById("agent")).isChangeable());
    }
}
