package com.ib.tws.installer.util;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class InstallerUtilsTest {

    /** Of the registered installations, the one on this channel with an older installer is the previous one; its desktop link goes. */
    @Test
    void previousInstallationOnTheSameChannel(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("desktop"));
        Files.createFile(dir.resolve("desktop/Workstation"));
        ScriptRunner runner = new ScriptRunner();
        runner.setting("compiler:sys.applicationId=prev-test");
        runner.setting("compiler:channel=stable");
        runner.setting("compiler:installerVersion=10.30.1");
        runner.setting("sys.desktopDir=" + dir.resolve("desktop"));
        runner.setting("installed:prev-test=10.31," + dir.resolve("newer") + ",channel=stable,installerVersion=10.31.1");
        runner.setting("installed:prev-test=10.25," + dir.resolve("beta") + ",channel=beta,installerVersion=10.25.1");
        runner.setting("installed:prev-test=10.19," + dir.resolve("old") + ",channel=stable,installerVersion=10.19.2,sys.fullName=Workstation");

        assertEquals(dir.resolve("old"), InstallerUtils.getPreviousInstallationDir(runner.getContext()));
        assertEquals("10.19.2", InstallerUtils.getPreviousInstallerVersion(runner.getContext()));
        InstallerUtils.deletePreviousInstallationDesktopLink(runner.getContext());
        assertFalse(Files.exists(dir.resolve("desktop/Workstation")));
    }
}
