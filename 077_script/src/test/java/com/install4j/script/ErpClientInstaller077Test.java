package com.install4j.script;

import com.edisa.libra.saal.dns.txt.LibraConfigTxtDiscover;
import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** This installer's own scripts for the jobs of 018_script, with the DNS responder and fixtures of 018's tests. */
class ErpClientInstaller077Test {
    @AfterEach
    void restore() {
        System.clearProperty(LibraConfigTxtDiscover.DNS_SERVER_PROPERTY);
    }

    @Test
    void mailDomainFillsTheConfigurationFromTxtRecords() throws Exception {
        ScriptRunner runner = ErpClientInstallerTest.lookUp(I4jScript_Internal_15337.class, I4jScript_Internal_15336.class);
        runner.getContext().setVariable("ddlConfigLibraCAD", 1);
        assertEquals(true, runner.run(I4jScript_Internal_15340.class));
        assertEquals("PRO", runner.getContext().getVariable("configId"));
        assertEquals("Producción central", runner.getContext().getVariable("nombreConfig"));
    }

    @Test
    void updateUrlIsWrittenIntoI4jparams(@TempDir Path installDir) throws Exception {
        String written = ErpClientInstallerTest.writeUpdateUrl(installDir, I4jScript_Internal_15297.class, "updatesUrl=http://updates.empresa.test/updates.xml");
        assertTrue(written.contains("value=\"http://updates.empresa.test/updates.xml\""), written);
        assertTrue(written.contains("<string>http://updates.empresa.test/updates.xml</string>"), written);
    }

    @Test
    void updateUrlGoesIntoTheUpdateActionWithoutAnUpdatesUrlVariable(@TempDir Path installDir) throws Exception {
        Path conf = Files.createDirectories(installDir.resolve(".install4j")).resolve("i4jparams.conf");
        Files.writeString(conf, ErpClientInstallerTest.I4JPARAMS.replaceFirst("<variable [^>]*/>", ""));
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + installDir);
        runner.setting("updatesUrl=http://updates.empresa.test/updates.xml");
        assertEquals(true, runner.run(I4jScript_Internal_15297.class));
        String written = Files.readString(conf);
        assertTrue(written.contains("<string>http://updates.empresa.test/updates.xml</string>"), written);
    }

    @Test
    void desktopLinkIsWrittenIntoTheDesktopOfTheHome(@TempDir Path home) throws Exception {
        List<String> lines = ErpClientInstallerTest.desktopLink(home, I4jScript_Internal_15286.class);
        assertTrue(lines.contains("Icon="), lines.toString());
    }
}
