package it.drarivo.revagent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The agent's command forms and its stop, each a start of the program of its own. */
class AgentCommandsTest {
    @TempDir
    Path dir;

    @Test
    void launchJnlpModeFetchesTheJnlpAndExits() throws Exception {
        try (AgentProcess agent = new AgentProcess(dir)) {
            agent.start("-launchjnlp", agent.webUrl("/cmd.jnlp"));
            assertTrue(agent.process.waitFor(30, TimeUnit.SECONDS), agent.output());
            assertTrue(agent.webRequests.contains("/cmd.jnlp"));
            // launchJnlp's -1: the desktop that would open the JNLP is not there
            assertEquals(255, agent.process.exitValue(), agent.output());
        }
    }

    @Test
    void protocolUrlAtStartIsLaunchedAfterTheServerIsUp() throws Exception {
        try (AgentProcess agent = new AgentProcess(dir)) {
            String json = "{\"msgType\":\"\",\"dataMap\":{\"jnlpURL\":\"" + agent.webUrl("/start.jnlp") + "\",\"shortcutName\":null}}";
            agent.start("re10jnlp:" + java.net.URLEncoder.encode(json, "UTF-8"));
            agent.await("Downloading JNLP from [" + agent.webUrl("/start.jnlp") + "]");
            assertTrue(agent.output().indexOf("RemotEye Viewer Agent (HTTP) started") < agent.output().indexOf("Downloading JNLP"));
        }
    }

    @Test
    void openLogsFolderOpensItWithTheDesktopsOpener() throws Exception {
        try (AgentProcess agent = new AgentProcess(dir)) {
            Path logs = Files.createDirectories(agent.home.resolve("DrariVo/RemotEyeViewer/Logs"));
            Path opened = dir.resolve("opened.txt");
            Path opener = Files.createDirectories(dir.resolve("bin")).resolve("xdg-open");
            Files.writeString(opener, "#!/bin/sh\necho \"$@\" > " + opened + "\n");
            opener.toFile().setExecutable(true);
            agent.start("-openLogsFolder").await("found app command [openLogsFolder]");
            long end = System.currentTimeMillis() + 20000;
            while (!Files.exists(opened) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertEquals(logs.toFile().toURI().toURL().toString(), Files.readString(opened).trim());
        }
    }

    @Test
    void showAboutAndShowSettingsOpenTheirDialogs() throws Exception {
        for (String[] command : new String[][] {{"-showAbout", "\"About\""}, {"-showSettings", "\"Settings\""}}) {
            try (AgentProcess agent = new AgentProcess(dir.resolve(command[0]))) {
                agent.start(command[0]).await("found app command");
                long end = System.currentTimeMillis() + 20000;
                String windows = "";
                while (!windows.contains(command[1]) && System.currentTimeMillis() < end) {
                    Thread.sleep(200);
                    Process list = new ProcessBuilder("xwininfo", "-root", "-tree", "-display", AgentProcess.display()).start();
                    windows = new String(list.getInputStream().readAllBytes());
                }
                assertTrue(windows.contains(command[1]), windows + agent.output());
            }
        }
    }

    @Test
    void httpsStartsWithTheKeystoreAndStopIsClean() throws Exception {
        try (AgentProcess agent = new AgentProcess(dir)) {
            Path keystore = Files.createDirectories(agent.appFolder.resolve("ssl")).resolve("REVAgentKS.ks");
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", keystore.toString(), "-storetype", "JKS", "-storepass", "KEYSTORE_PASSWORD",
                    "-keypass", "KEYSTORE_PASSWORD", "-alias", "agent", "-keyalg", "RSA", "-dname", "CN=127.0.0.1")
                    .inheritIO().start();
            assertEquals(0, keytool.waitFor());
            agent.start().await("RemotEye Viewer Agent (HTTPS) started");
            agent.await("RemotEye Viewer Agent (HTTP) started");

            // HTTPS takes the configured port and asks for the client's certificate; HTTP moves one up
            KeyStore ks = KeyStore.getInstance("JKS");
            try (FileInputStream in = new FileInputStream(keystore.toFile())) {
                ks.load(in, "KEYSTORE_PASSWORD".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
            kmf.init(ks, "KEYSTORE_PASSWORD".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
            tmf.init(ks);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            HttpsURLConnection https = (HttpsURLConnection) new URL("https://127.0.0.1:" + agent.port + "/index.html").openConnection();
            https.setSSLSocketFactory(ssl.getSocketFactory());
            https.setHostnameVerifier((host, session) -> true);
            assertEquals(200, https.getResponseCode());
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + (agent.port + 1) + "/index.html").openConnection();
            assertEquals(200, http.getResponseCode());

            agent.process.destroy();
            assertTrue(agent.process.waitFor(10, TimeUnit.SECONDS));
            agent.await("RemotEye Viewer Agent v10.0.2 shut down");
            assertThrows(IOException.class, () -> new Socket("127.0.0.1", agent.port + 1).close());
        }
    }
}
