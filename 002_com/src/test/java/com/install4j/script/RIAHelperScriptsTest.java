package com.install4j.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.install4j.runtime.installer.helper.ScriptRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The installer scripts of RIAHelper, through the runner. */
class RIAHelperScriptsTest {
    private final String osName = System.getProperty("os.name");
    private final String userName = System.getProperty("user.name");

    @TempDir
    Path dir;

    @AfterEach
    void restore() {
        System.setProperty("os.name", osName);
        System.setProperty("user.name", userName);
    }

    private static Object run(Class<?> script, String... settings) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        for (String setting : settings) {
            runner.setting(setting);
        }
        return runner.run(script);
    }

    /** Runs a script with the runner's program in a private mount namespace: the mounts first, then the script. */
    private String runInMountNamespace(String mounts, String... runnerArgs) throws Exception {
        List<String> command = new ArrayList<>(List.of("unshare", "-m", "sh", "-c", mounts + " && exec \"$@\"", "sh",
                Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Djava.io.tmpdir=" + dir,
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                ScriptRunner.class.getName()));
        command.addAll(List.of(runnerArgs));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    @Test
    void appDataFolderValuesArePublisherAndShortName() throws Exception {
        String[] names = {"compiler:ShortPublisherName=DrariVo", "compiler:sys.shortName=RIAHelper"};
        assertEquals("/opt/DrariVo/RIAHelper", run(I4jScript_Internal_2054.class, names));
        assertEquals("/Users/Shared/DrariVo/RIAHelper", run(I4jScript_Internal_2056.class, names));
        assertTrue(((String) run(I4jScript_Internal_2052.class, names)).endsWith("/DrariVo/RIAHelper"));

        // without admin rights the installation goes to the user's home
        System.setProperty("user.name", "someone");
        ScriptRunner runner = new ScriptRunner();
        runner.setting(names[0]);
        runner.setting(names[1]);
        runner.run(I4jScript_Internal_2051.class);
        assertEquals(System.getProperty("user.home") + "/DrariVo/RIAHelper", runner.getContext().getInstallationDirectory().getPath());
    }

    @Test
    void osConditionsFollowTheOsName() throws Exception {
        Class<?>[] windows = {I4jScript_Internal_2053.class, I4jScript_Internal_2063.class, I4jScript_Internal_2071.class, I4jScript_Internal_2073.class};
        Class<?>[] mac = {I4jScript_Internal_2057.class, I4jScript_Internal_2064.class};
        for (String os : new String[] {"Linux", "Mac OS X", "Windows 10"}) {
            System.setProperty("os.name", os);
            for (Class<?> script : windows) {
                assertEquals(os.startsWith("Windows"), run(script), os + " " + script.getSimpleName());
            }
            for (Class<?> script : mac) {
                assertEquals(os.startsWith("Mac"), run(script), os + " " + script.getSimpleName());
            }
            assertEquals(os.equals("Linux"), run(I4jScript_Internal_2055.class), os);
            assertEquals(!os.startsWith("Windows"), run(I4jScript_Internal_2067.class), os);
        }
    }

    @Test
    void nativeLibraryConditionsNeedWindowsAndTheFolder() throws Exception {
        Files.createDirectories(dir.resolve("libs/win64"));
        String installDir = "sys.installationDir=" + dir;
        assertEquals(false, run(I4jScript_Internal_2069.class, installDir));
        System.setProperty("os.name", "Windows 10");
        assertEquals(true, run(I4jScript_Internal_2069.class, installDir));
        assertEquals(false, run(I4jScript_Internal_2068.class, installDir));
    }

    @Test
    void updateResponseFileAndConsoleConditions() throws Exception {
        assertEquals(true, run(I4jScript_Internal_2058.class, "sys.confirmedUpdateInstallation=true"));
        assertEquals(false, run(I4jScript_Internal_2061.class, "sys.confirmedUpdateInstallation=true"));
        assertEquals(true, run(I4jScript_Internal_2061.class, "sys.confirmedUpdateInstallation=false"));
        assertEquals(true, run(I4jScript_Internal_2062.class));
        assertEquals(false, run(I4jScript_Internal_2062.class, "sys.responseFile=" + dir.resolve("response.varfile")));
        ScriptRunner gui = new ScriptRunner();
        gui.getContext().setMode(false, false);
        assertEquals(true, gui.run(I4jScript_Internal_2059.class));
        assertEquals(false, run(I4jScript_Internal_2059.class));

        InputStream in = System.in;
        System.setIn(new ByteArrayInputStream("c\n".getBytes(StandardCharsets.UTF_8)));
        try {
            assertEquals(false, run(I4jScript_Internal_2060.class, "i18n:ConsoleWelcomeLabel=Welcome to {0}", "compiler:sys.fullName=RIA Helper"));
        } finally {
            System.setIn(in);
        }
    }

    @Test
    void appDataFoldersAndTheSettingsFileCondition() throws Exception {
        String appData = "ThisAppDataFolderPathname=" + dir.resolve("DrariVo/RIAHelper");
        assertEquals(true, run(I4jScript_Internal_2065.class, appData));
        assertEquals(true, run(I4jScript_Internal_2066.class, appData));
        for (String folder : new String[] {"Config", "Logs", "SSL"}) {
            assertTrue(Files.isDirectory(dir.resolve("DrariVo/RIAHelper").resolve(folder)), folder);
        }
        assertEquals(true, run(I4jScript_Internal_2070.class, appData));
        Files.writeString(dir.resolve("DrariVo/RIAHelper/Config/RIAHelper.xml"), "<ServerConfiguration/>");
        assertEquals(false, run(I4jScript_Internal_2070.class, appData));
    }

    @Test
    void labelsOfTheInstallLanguageAreCopied() throws Exception {
        Path tables = Files.createDirectories(dir.resolve("stringtables"));
        Files.writeString(tables.resolve("GUILabelsENG.properties"), "tray.exit=Exit\n");
        Files.writeString(tables.resolve("GUILabelsITA.properties"), "tray.exit=Esci\n");
        assertEquals(true, run(I4jScript_Internal_2074.class, "sys.installationDir=" + dir, "sys.languageId=it"));
        assertEquals("tray.exit=Esci\n", Files.readString(dir.resolve("GUILabels.properties")));
        // a language without a table of its own gets the English one
        assertEquals(true, run(I4jScript_Internal_2074.class, "sys.installationDir=" + dir, "sys.languageId=fr"));
        assertEquals("tray.exit=Exit\n", Files.readString(dir.resolve("GUILabels.properties")));
    }

    @Test
    void documentRootIsSavedInTheSettings() throws Exception {
        Path appData = Files.createDirectories(dir.resolve("appdata/Config")).getParent();
        Path settings = Files.writeString(appData.resolve("Config/RIAHelper.xml"),
                "<ServerConfiguration FormatVersion=\"1.0\"><WebServer><ListeningPort>9000</ListeningPort></WebServer></ServerConfiguration>");
        String output = runInMountNamespace("mount -t tmpfs tmpfs /opt && mkdir -p /opt/DrariVo/RIAHelper && mount --bind " + appData + " /opt/DrariVo/RIAHelper",
                "com.install4j.script.I4jScript_Internal_2072", "sys.installationDir=/opt/RIAHelper");
        assertTrue(output.contains("result: true"), output);
        String saved = Files.readString(settings);
        assertTrue(saved.contains("<DocumentRoot>/opt/RIAHelper/docroot</DocumentRoot>"), saved);
        assertTrue(saved.contains("<ListeningPort>9000</ListeningPort>"), saved);
    }

    @Test
    void hostsEntryIsAddedOnceToAThrowawayHostsFile() throws Exception {
        String realHosts = Files.readString(Path.of("/etc/hosts"));
        Path hosts = Files.writeString(dir.resolve("hosts"), "127.0.0.1 localhost\n");
        // /etc/hosts is the temporary file in the script's own mount namespace only
        String mount = "mount --bind " + hosts + " /etc/hosts";
        assertTrue(runInMountNamespace(mount, "com.install4j.script.I4jScript_Internal_2075").contains("result: true"));
        assertTrue(runInMountNamespace(mount, "com.install4j.script.I4jScript_Internal_2075").contains("result: true"));
        assertEquals("127.0.0.1 localhost\n127.0.0.1 localhost.appvendor.example\n", Files.readString(hosts));
        assertEquals(realHosts, Files.readString(Path.of("/etc/hosts")));
        assertFalse(Files.exists(dir.resolve("hosts-riah")));
    }
}
