package com.belbeno.nexpose.install4j;

import com.belbeno.nexpose.install4j.extensions.SystemPrerequisitesScreen;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.runtime.installer.helper.ScriptRunner;
import com.install4j.script.I4jScript_Internal_16;
import com.install4j.script.I4jScript_Internal_29;
import com.install4j.script.I4jScript_Internal_63;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PrerequisiteChecksTest {
    /** The product whose installers run the RAM, port, update-server and service checks (the name is compared ignoring case). */
    private static final String PRODUCT = InstallerPrerequisitesChecks.class.getPackageName().split("\\.")[2];

    private HttpServer updateServer;
    private int updateStatus = 400;
    private SystemPrerequisitesScreen screen;

    @BeforeEach
    void startUpdateServer() throws Exception {
        // The update server answers a bare request with 400 Bad Request.
        updateServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        updateServer.createContext("/", exchange -> {
            exchange.sendResponseHeaders(updateStatus, -1);
            exchange.close();
        });
        updateServer.start();
    }

    @AfterEach
    void stopUpdateServer() {
        updateServer.stop(0);
    }

    private ScriptRunner installer(int consolePort, long minimumRam, long recommendedRam) throws Exception {
        ScriptRunner runner = Installer.start("compiler:PRODUCT_NAME=" + PRODUCT, "compiler:CONSOLE_PORT=" + consolePort,
            "compiler:MINIMUM_RAM64=" + minimumRam, "compiler:RECOMMENDED_RAM64=" + recommendedRam,
            "compiler:UPDATE_URL=127.0.0.1:" + updateServer.getAddress().getPort(), "minimumCheckPassed=true",
            "i18n:RAMMessage=RAM {0} MB");
        Installer.assumeSystemInformation(runner);
        screen = new SystemPrerequisitesScreen();
        screen.setFormPanel(new JPanel(), runner.getFormEnvironment());
        runner.getContext().addScreen("SystemPreRequisiteScreenID", screen);
        return runner;
    }

    private static InstallerPrerequisiteCheckResult result(ScriptRunner runner, String name) {
        return (InstallerPrerequisiteCheckResult) runner.getContext().getVariable(name);
    }

    @Test
    void checksReportThisMachine() throws Exception {
        ScriptRunner runner = installer(Installer.freePort(), 64, 128);
        assertEquals(true, runner.run(I4jScript_Internal_16.class));

        InstallerPrerequisiteCheckResult ram = result(runner, "minimumRAMCheckResult");
        assertEquals(CheckResultsEnum.PASS, ram.getResult());
        long memTotalMB = Files.readAllLines(Paths.get("/proc/meminfo")).stream().filter(l -> l.startsWith("MemTotal:"))
            .map(l -> Long.parseLong(l.replaceAll("\\D", "")) / 1024).findFirst().get();
        long reportedMB = Long.parseLong(ram.getMessage().replaceAll("\\D", ""));
        assertTrue(Math.abs(reportedMB - memTotalMB) < 512, ram.getMessage() + " vs MemTotal " + memTotalMB + " MB");

        assertEquals(CheckResultsEnum.PASS, result(runner, "consolePortCheckResult").getResult());
        assertEquals(CheckResultsEnum.PASS, result(runner, "updateURLCheckResult").getResult());
        assertEquals(CheckResultsEnum.PASS, result(runner, "serviceStatusCheckResult").getResult());
        assertEquals(CheckResultsEnum.PASS, result(runner, "selinuxCheckResult").getResult());
        assertEquals(((SigarSysInfoUtils) runner.getContext().getVariable("sysinfo")).getVendor(), runner.getContext().getVariable("distroName"));

        String printed = Installer.console(runner, I4jScript_Internal_63.class, "\n").printed();
        assertTrue(printed.contains(ram.getConsoleOutput()), printed);
        assertTrue(printed.contains(result(runner, "updateURLCheckResult").getConsoleOutput()), printed);
    }

    @Test
    void tooLittleRamAndABusyConsolePortFailAndMakeTheScreenFinal() throws Exception {
        try (ServerSocket console = Installer.listening()) {
            ScriptRunner runner = installer(console.getLocalPort(), 1L << 40, 1L << 41);
            runner.run(I4jScript_Internal_16.class);

            assertEquals(CheckResultsEnum.FAIL, result(runner, "minimumRAMCheckResult").getResult());
            assertEquals(CheckResultsEnum.FAIL, result(runner, "consolePortCheckResult").getResult());
            assertTrue(screen.isFinalScreen());
            assertEquals(false, runner.getContext().getVariable("minimumCheckPassed"));

            Installer.console(runner, I4jScript_Internal_63.class, "\n");
            assertEquals(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue(), runner.getContext().getExitCode());
        }
    }

    @Test
    void unreachableUpdateServerWarnsOffersTheProxyAndClearsStaleProxySettings() throws Exception {
        updateStatus = 200;
        System.setProperty("http.proxyHost", "stale.proxy.invalid");
        System.setProperty("http.proxyPort", "3128");
        try {
            ScriptRunner runner = installer(Installer.freePort(), 64, 128);
            JTextField proxyHost = new JTextField();
            proxyHost.setEditable(false);
            FormComponent proxyOption = Installer.component(new JLabel());
            proxyOption.setVisible(false);
            JLabel updateLabel = new JLabel();
            runner.getContext().setVariable("proxyHostJTextField", proxyHost);
            runner.getContext().setVariable("ProxyCheckFormComponent", proxyOption);
            runner.getContext().setVariable("updateURLCheckResultJLabel", updateLabel);

            runner.run(I4jScript_Internal_16.class);

            InstallerPrerequisiteCheckResult update = result(runner, "updateURLCheckResult");
            assertEquals(CheckResultsEnum.WARN, update.getResult());
            assertEquals(update.getMessage(), updateLabel.getText());
            assertTrue(proxyHost.isEditable());
            assertTrue(((JLabel) proxyOption.getConfigurationObject()).isVisible());
            assertNull(System.getProperty("http.proxyHost"));
            assertNull(System.getProperty("http.proxyPort"));
            assertNull(runner.getContext().getVariable("proxyHost"));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    void diskSpaceOfTheComponentsScreenIsMeasuredWhereTheInstallationWillGo(@TempDir Path parent) throws Exception {
        long usableMB = parent.toFile().getUsableSpace() / (1024 * 1024);
        String installDir = "sys.installationDir=" + parent.resolve("not/yet/there");
        ScriptRunner enough = Installer.start(installDir, "component:typical=true",
            "compiler:TYPICAL_MINIMUM_DISK=1", "compiler:TYPICAL_RECOMMENDED_DISK=2");
        assertEquals(true, enough.run(I4jScript_Internal_29.class));

        ScriptRunner tooLittle = Installer.start(installDir, "component:typical=true",
            "compiler:TYPICAL_MINIMUM_DISK=" + (usableMB * 4), "compiler:TYPICAL_RECOMMENDED_DISK=" + (usableMB * 8));
        assertEquals(false, tooLittle.run(I4jScript_Internal_29.class));
        assertEquals(Boolean.TRUE, tooLittle.getContext().getVariable("insufficientSpace"));
    }
}
