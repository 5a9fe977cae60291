package com.belbeno.nexpose.install4j;

import com.belbeno.nexpose.install4j.extensions.WelcomeFormPanelScreen;
import com.install4j.api.beans.ExternalFile;
import com.atlassian.inception.JiraDbConfigMigrator;
import com.atlassian.inception.UpgradeHelper;
import com.install4j.runtime.installer.helper.ScriptRunner;
import com.install4j.script.*;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JWindow;
import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/** The scripts of 004_com, one test per purpose group, run through the runner as the runtime joins them. */
class ScriptGroupsTest {
    @TempDir
    Path dir;

    private ScriptRunner installer(String... settings) throws Exception {
        ScriptRunner runner = Installer.start(settings);
        runner.setting("sys.installationDir=" + dir);
        // Run as root without SUDO_USER, the script helper takes the installer for a sudo run of this user.
        runner.setting("ORIG_USER=installer-user");
        return runner;
    }

    @Test
    void installActionExpiryCheckStopsAnInstallerPastItsExpiry() throws Exception {
        ScriptRunner old = installer("compiler:BUILD_DATE=20000101", "compiler:EXPIRY_DATE=30");
        old.run(I4jScript_Internal_5.class);
        assertEquals(1, old.getContext().getExitCode());

        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        ScriptRunner fresh = installer("compiler:BUILD_DATE=" + today, "compiler:EXPIRY_DATE=30");
        fresh.run(I4jScript_Internal_5.class);
        assertNull(fresh.getContext().getExitCode());
    }

    @Test
    void installActionsPickAFreeRmiPortWriteInstallPropertiesAndTheAdministrator() throws Exception {
        try (ServerSocket busy = Installer.listening()) {
            ScriptRunner runner = installer("compiler:RMI_PORT=" + busy.getLocalPort(), "port=5433", "fullname=Ada Lovelace",
                "company=Acme", "component:typical=true", "username=admin", "password1=Correct-Horse-9");
            runner.getContext().setVariable("requirePasswordChange", Boolean.TRUE);

            runner.run(I4jScript_Internal_148.class);
            int rmiPort = (Integer) runner.getContext().getVariable("RMI_PORT");
            assertNotEquals(busy.getLocalPort(), rmiPort);
            assertTrue(rmiPort > busy.getLocalPort());

            runner.run(I4jScript_Internal_149.class);
            Properties install = new Properties();
            try (InputStream in = new FileInputStream(dir.resolve("shared/install.properties").toFile())) {
                install.load(in);
            }
            assertEquals("//127.0.0.1:5433/nexpose", install.getProperty("com.belbeno.nexpose.ftc.dbURL"));
            assertEquals(String.valueOf(rmiPort), install.getProperty("rmiport"));
            assertEquals("Acme", install.getProperty("company"));

            assertEquals(true, runner.run(I4jScript_Internal_151.class));
            Properties users = new Properties();
            try (InputStream in = new FileInputStream(dir.resolve("nsc/conf/users.properties").toFile())) {
                users.load(in);
            }
            assertEquals("true", users.getProperty("admin.needsActivation"));
            assertTrue(new File(dir.toFile(), "nse").isDirectory());
        }
    }

    @Test
    void installActionsOfTheOtherProductCarrySettingsIntoTheInstallation() throws Exception {
        Files.createDirectories(dir.resolve("old/bin"));
        ScriptRunner runner = installer("existingInstallationDir=" + dir.resolve("old"));
        UpgradeHelper.StartupParameters parameters = new UpgradeHelper.StartupParameters();
        parameters.setProperty("jvm.maximum.memory", "2048m");
        runner.getContext().setVariable("startup.parameters", parameters);
        assertEquals(true, runner.run(I4jScript_Internal_305.class));
        assertTrue(Files.readString(dir.resolve("old/bin/startup.properties")).contains("jvm.maximum.memory=2048m"));

        JiraDbConfigMigrator.DbConfigBean db = new JiraDbConfigMigrator.DbConfigBean();
        db.setProperty("url", "jdbc:postgresql://localhost/app");
        runner.getContext().setVariable("db.config.bean", db);
        assertEquals(true, runner.run(I4jScript_Internal_306.class));
        assertTrue(Files.readString(dir.resolve("dbconfig.xml")).contains("jdbc:postgresql://localhost/app"));

        runner.getContext().setVariable("startup.parameters", "not parameters");
        assertEquals(false, runner.run(I4jScript_Internal_305.class));
    }

    @Test
    void installActionsShowAndHideTheSplashDuringTheChecks() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        ScriptRunner runner = installer("i18n:PerformingPreRequsiteChecks=Checking...");
        WelcomeFormPanelScreen welcome = new WelcomeFormPanelScreen();
        welcome.setSplashImageFile(new ExternalFile("src/main/resources/background.png"));
        runner.getContext().addScreen("WelcomeScreen", welcome);
        runner.run(I4jScript_Internal_14.class);
        JWindow splash = (JWindow) runner.getContext().getVariable("splashWindow");
        assertTrue(splash.isVisible());
        runner.run(I4jScript_Internal_17.class);
        assertFalse(splash.isDisplayable());
        assertNull(runner.getContext().getVariable("splashWindow"));
    }

    @Test
    void conditionsFollowModeComponentsAndVariables() throws Exception {
        ScriptRunner runner = installer("Repair=false");
        assertEquals(false, runner.run(I4jScript_Internal_3.class));
        assertEquals(true, runner.run(I4jScript_Internal_145.class));
        runner.getContext().setMode(false, false);
        assertEquals(true, runner.run(I4jScript_Internal_3.class));
        runner.setting("component:engine=true");
        assertEquals(false, runner.run(I4jScript_Internal_145.class));
    }

    @Test
    void valueExpressionsReturnTheEnteredPortAndConsoleAddress() throws Exception {
        ScriptRunner runner = installer("port=5433", "consoleAddress=console.example");
        assertEquals("5433", runner.run(I4jScript_Internal_42.class));
        assertEquals("console.example", runner.run(I4jScript_Internal_200.class));
    }

    @Test
    void fileFiltersPickDriverJarsAndTheOldConfigFiles() throws Exception {
        Files.createDirectories(dir.resolve("Vuze"));
        ScriptRunner runner = installer("sys.appdataDir=" + dir, "arg:lib/mysql-connector-java-8.0.33.jar", "arg:false");
        assertEquals(true, runner.run(I4jScript_Internal_308.class));
        runner.setting("arg:lib/postgresql-42.jar");
        runner.setting("arg:false");
        assertEquals(false, runner.run(I4jScript_Internal_308.class));

        runner.setting("arg:" + dir.resolve("Vuze/azureus.config"));
        assertEquals(true, runner.run(I4jScript_Internal_292.class));
        runner.setting("arg:" + dir.resolve("Vuze/notes.txt"));
        assertEquals(false, runner.run(I4jScript_Internal_292.class));
    }

    @Test
    void screenConditionsSkipScreensOnRepairAndWithoutPairing() throws Exception {
        ScriptRunner runner = installer("Repair=true", "pairEngine=false");
        assertEquals(false, runner.run(I4jScript_Internal_72.class));
        assertEquals(false, runner.run(I4jScript_Internal_198.class));
        runner.setting("Repair=false");
        runner.setting("pairEngine=true");
        assertEquals(true, runner.run(I4jScript_Internal_72.class));
        assertEquals(true, runner.run(I4jScript_Internal_198.class));
    }

    @Test
    void portScreenValidationRejectsAPortInUseInTheConsole() throws Exception {
        try (ServerSocket busy = Installer.listening()) {
            ScriptRunner runner = installer("port=" + busy.getLocalPort(), "i18n:PortInUse=Port {0} is in use");
            Installer.assumeSystemInformation(runner);
            Installer.ConsoleRun run = Installer.console(runner, I4jScript_Internal_41.class, "1\n");
            assertTrue(run.printed().contains("Port " + busy.getLocalPort() + " is in use"), run.printed());
            assertEquals(false, run.result());
            assertNull(runner.getContext().getVariable("port"));
            assertNull(runner.getContext().getExitCode());
        }
        ScriptRunner runner = installer("port=" + Installer.freePort());
        assertEquals(true, runner.run(I4jScript_Internal_41.class));
    }

    @Test
    void consolePairingScreenRejectsARetestThatFailsAfterAnEarlierSuccess() throws Exception {
        Files.createDirectories(dir.resolve("nse/conf"));
        ServerSocket console = Installer.listening();
        ScriptRunner runner = installer("consoleDetailPort=" + console.getLocalPort(), "consoleAddress=127.0.0.1", "sharedSecret=s3cret");
        try (console) {
            // Test, then Continue
            assertEquals(true, Installer.console(runner, I4jScript_Internal_199.class, "1\n2\n").result());
        }
        assertEquals(false, Installer.console(runner, I4jScript_Internal_199.class, "1\n2\n").result());
    }

    @Test
    void formComponentVisibilityFollowsModeAndComponents() throws Exception {
        ScriptRunner runner = installer();
        assertEquals(true, runner.run(I4jScript_Internal_20.class));
        assertEquals(true, runner.run(I4jScript_Internal_55.class));
        runner.setting("component:engine=true");
        assertEquals(false, runner.run(I4jScript_Internal_55.class));
    }

    @Test
    void formComponentInitProxyTestFindsAWorkingProxy() throws Exception {
        // A proxy on loopback that passes on the update server's answer to a bare request: 400 Bad Request.
        try (ServerSocket proxy = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            Thread relay = new Thread(() -> {
                try (Socket client = proxy.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    while (!request.readLine().isEmpty()) {
                        // read the request head
                    }
                    client.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } catch (IOException e) {
                    // the test fails on the missing answer
                }
            });
            relay.start();
            ScriptRunner runner = installer("compiler:UPDATE_URL=updates.example:80");
            JTextField host = new JTextField("127.0.0.1");
            JTextField port = new JTextField(String.valueOf(proxy.getLocalPort()));
            runner.getContext().setVariable("proxyHostJTextField", host);
            runner.getContext().setVariable("proxyPortJTextField", port);
            JButton test = new JButton();
            runner.argument(Installer.component(test));
            runner.run(I4jScript_Internal_61.class);
            assertEquals(CheckResultsEnum.PASS, ((InstallerPrerequisiteCheckResult) runner.getContext().getVariable("updateURLCheckResult")).getResult());
            assertEquals("127.0.0.1", runner.getContext().getVariable("proxyHost"));
            assertEquals(false, host.isEditable());
            assertEquals(false, test.isVisible());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    void keyFiltersLetOnlyAllowedCharactersThrough() throws Exception {
        ScriptRunner runner = installer("arg:7", "arg:55", "arg:", "arg:0");
        assertEquals(true, runner.run(I4jScript_Internal_68.class));
        for (String setting : new String[] {"arg:x", "arg:88", "arg:", "arg:0"}) {
            runner.setting(setting);
        }
        assertEquals(false, runner.run(I4jScript_Internal_68.class));
        for (String setting : new String[] {"arg:<", "arg:44", "arg:", "arg:0"}) {
            runner.setting(setting);
        }
        assertEquals(false, runner.run(I4jScript_Internal_77.class));
    }

    @Test
    void fieldValidatorsRefuseBadInputInConsoleMode() throws Exception {
        try (ServerSocket busy = Installer.listening()) {
            ScriptRunner runner = installer("arg:" + busy.getLocalPort());
            assertEquals(false, runner.run(I4jScript_Internal_67.class));
            runner.setting("arg:80");
            assertEquals(false, runner.run(I4jScript_Internal_67.class));
            runner.setting("arg:" + Installer.freePort());
            assertEquals(true, runner.run(I4jScript_Internal_67.class));
            runner.setting("arg: ");
            assertEquals(false, runner.run(I4jScript_Internal_206.class));
        }
    }

    @Test
    void consoleMessageAfterInstallTellsWhereTheConsoleIs() throws Exception {
        ScriptRunner runner = installer("component:typical=true", "systemdServiceName=consoleservice", "serviceExe=consoleservice.rc",
            "i18n:TypicalPostInstallInstruction2Console=Open {1} in a browser.");
        String printed = Installer.console(runner, I4jScript_Internal_243.class, "").printed();
        assertTrue(printed.contains("Open https://localhost:3780 in a browser."), printed);
        assertTrue(printed.contains("consoleservice"), printed);
    }

    @Test
    void uninstallActionsCreateTheLoggerStopAHalfInstallAndReportTheReason() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer stats = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        stats.createContext("/", exchange -> {
            byte[] ok = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
            requests.add(exchange.getRequestURI().getQuery());
        });
        stats.start();
        try {
            ScriptRunner runner = new ScriptRunner();
            runner.setting("sys.installationDir=" + dir);
            runner.setting("remote.base=http://127.0.0.1:" + stats.getAddress().getPort());
            runner.setting("ORIG_USER=installer-user");
            runner.run(I4jScript_Internal_255.class);
            assertTrue(runner.getContext().getVariable("logger") instanceof InstallerLogger);

            Files.createDirectories(dir.resolve(".install4j"));
            runner.run(I4jScript_Internal_256.class);
            assertEquals(1, runner.getContext().getExitCode());

            runner.run(I4jScript_Internal_322.class);
            runner.getContext().setVariable("UNINSTALL_REASON", 1);
            runner.run(I4jScript_Internal_323.class);
            assertEquals("UNINSTALL_REASON_RE", runner.getContext().getVariable("LOG_EVENTS"));
            for (int i = 0; i < 100 && requests.isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertTrue(requests.get(0).contains("UNINSTALL_REASON_RE"), requests.toString());
        } finally {
            stats.stop(0);
        }
    }

    @Test
    void uninstallConditionsLookAtThePlatformAndTheInstallation() throws Exception {
        ScriptRunner runner = installer();
        assertEquals(false, runner.run(I4jScript_Internal_270.class));
        Files.createDirectories(dir.resolve("nsc"));
        Files.writeString(dir.resolve("nsc/nscsvc.bat"), "");
        assertEquals(true, runner.run(I4jScript_Internal_270.class));
        assertEquals(true, runner.run(I4jScript_Internal_314.class));
        assertEquals(false, runner.run(I4jScript_Internal_262.class));
    }

    @Test
    void uninstallValuesNameTheUserAndTheConfigFolder() throws Exception {
        ScriptRunner runner = installer("sys.userName=installer-user");
        String sudoUser = System.getenv("SUDO_USER");
        assertEquals(sudoUser != null && !sudoUser.isEmpty() ? sudoUser : "installer-user", runner.run(I4jScript_Internal_317.class));
        String home = System.getenv("HOME");
        assertEquals(new File(home != null && !home.isEmpty() ? home : System.getProperty("user.home"), ".biglybt"), runner.run(I4jScript_Internal_319.class));
    }

    @Test
    void uninstallConsoleAsksForConfirmationAndTheReasonListIsFilled() throws Exception {
        ScriptRunner runner = installer("i18n:ConfirmUninstall=Remove {0}?", "compiler:sys.fullName=The Product");
        Installer.ConsoleRun run = Installer.console(runner, I4jScript_Internal_290.class, "n\n");
        assertTrue(run.printed().contains("Remove The Product?"), run.printed());
        assertEquals(false, run.result());

        runner.run(I4jScript_Internal_322.class);
        JList<?> reasons = new JList<>();
        runner.argument(reasons);
        runner.run(I4jScript_Internal_324.class);
        assertEquals(((List<?>) runner.getContext().getVariable("UNINSTALL_REASONS")).size(), reasons.getModel().getSize());
        assertTrue(reasons.getModel().getSize() > 0);
    }
}
