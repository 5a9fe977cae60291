package it.drarivo.riahelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import it.drarivo.revagent.AgentProcess;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RIAHelper in GUI mode, through its running server on a free loopback port. It reads its settings
 * from /opt/DrariVo/RIAHelper, so it runs in a private mount namespace where a temporary folder
 * stands there; a virtual display (Xvfb) takes its progress dialog and a recording javaws on the
 * PATH takes the launch.
 */
class RIAHelperTest {
    @TempDir
    static Path dir;
    static Path appFolder, appData, tmp, log, launched, oldJnlp;
    static int httpsPort, port;
    static HttpServer web;
    static final List<String> webRequests = Collections.synchronizedList(new ArrayList<>());
    static Process helper;

    @BeforeAll
    static void start() throws Exception {
        appFolder = Files.createDirectories(dir.resolve("app/docroot")).getParent();
        Files.copy(Path.of("target/classes/GUILabels.properties"), appFolder.resolve("GUILabels.properties"));
        Files.copy(Path.of("target/classes/docroot/index.html"), appFolder.resolve("docroot/index.html"));
        appData = Files.createDirectories(dir.resolve("appdata/Config")).getParent();
        tmp = Files.createDirectories(dir.resolve("tmp/RIAHelper")).getParent();
        oldJnlp = Files.writeString(tmp.resolve("RIAHelper/TmpJnlp_old.re9jnlp"), "<jnlp/>");
        oldJnlp.toFile().setLastModified(System.currentTimeMillis() - 120000);
        httpsPort = AgentProcess.freePort();
        // with a keystore HTTPS takes the configured port and HTTP the next one
        port = httpsPort + 1;
        Files.createDirectories(appData.resolve("SSL"));
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", appData.resolve("SSL/RIAHelperKS.ks").toString(), "-storetype", "JKS",
                "-storepass", "KEYSTORE_PASSWORD", "-keypass", "KEYSTORE_PASSWORD", "-alias", "helper", "-keyalg", "RSA",
                "-dname", "CN=127.0.0.1").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        Files.writeString(appData.resolve("Config/RIAHelper.xml"), "<ServerConfiguration FormatVersion=\"1.0\"><WebServer>"
                + "<ListeningIPAddress>127.0.0.1</ListeningIPAddress><ListeningPort>" + httpsPort + "</ListeningPort>"
                + "<DocumentRoot>" + appFolder.resolve("docroot") + "</DocumentRoot></WebServer></ServerConfiguration>");
        launched = dir.resolve("javaws.txt");
        Path javaws = Files.createDirectories(dir.resolve("bin")).resolve("javaws");
        Files.writeString(javaws, "#!/bin/sh\necho \"$@\" >> " + launched + "\n");
        javaws.toFile().setExecutable(true);
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", exchange -> {
            webRequests.add(exchange.getRequestURI().getPath());
            byte[] body = "<jnlp codebase=\"http://127.0.0.1/ria/\"/>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        web.start();
        log = dir.resolve("helper.log");
        helper = start(log);
        // the purger starts after the helper has registered for second starts: its first pass takes the old JNLP
        long end = System.currentTimeMillis() + 20000;
        while (Files.exists(oldJnlp) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertFalse(Files.exists(oldJnlp), AgentProcess.output(log));
    }

    /** Starts RIAHelper with these arguments, with the temporary folder on /opt/DrariVo/RIAHelper. */
    static Process start(Path output, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of("unshare", "-m", "sh", "-c",
                "mount -t tmpfs tmpfs /opt && mkdir -p /opt/DrariVo/RIAHelper && mount --bind \"$0\" /opt/DrariVo/RIAHelper && exec \"$@\"",
                appData.toString(), Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "--add-opens=jdk.httpserver/sun.net.httpserver=ALL-UNNAMED", "-Djava.io.tmpdir=" + tmp,
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                RIAHelperTestMain.class.getName()));
        command.addAll(List.of(args));
        ProcessBuilder builder = new ProcessBuilder(command)
                .directory(appFolder.toFile()).redirectErrorStream(true).redirectOutput(output.toFile());
        builder.environment().put("DISPLAY", AgentProcess.display());
        builder.environment().put("PATH", dir.resolve("bin") + File.pathSeparator + System.getenv("PATH"));
        return builder.start();
    }

    /** The stop: a terminate signal runs the shutdown hook and frees the port. */
    @AfterAll
    static void stopsCleanly() throws Exception {
        try {
            helper.destroy();
            assertTrue(helper.waitFor(10, TimeUnit.SECONDS));
            AgentProcess.await(log, "RIA Helper v1.0.14 shut down");
            assertThrows(IOException.class, () -> new Socket("127.0.0.1", port).close());
        } finally {
            helper.destroyForcibly();
            web.stop(0);
        }
    }

    static String webUrl(String path) {
        return "http://127.0.0.1:" + web.getAddress().getPort() + path;
    }

    static Map<?, ?> message(String json) {
        return new Gson().fromJson(json, Map.class);
    }

    /** Sends each message on one WebSocket connection and returns the answers. */
    static List<Map<?, ?>> exchange(String... messages) throws Exception {
        AgentProcess.Ws socket = new AgentProcess.Ws("ws://127.0.0.1:" + port + "/RIAHelper/RIAHelperWS", () -> AgentProcess.output(log));
        List<Map<?, ?>> answers = new ArrayList<>();
        for (String json : messages) {
            answers.add(message(socket.send(json)));
        }
        return answers;
    }

    @Test
    void servesTheDocumentRootOfItsSettings() throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/index.html").openConnection();
        assertEquals(200, page.getResponseCode());
        assertEquals(Files.readString(appFolder.resolve("docroot/index.html")), new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        Files.writeString(Files.createDirectories(appFolder.resolve("docroot/help")).resolve("index.html"), "help");
        HttpURLConnection folder = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/help").openConnection();
        folder.setInstanceFollowRedirects(false);
        assertEquals(301, folder.getResponseCode());
        assertEquals("/help/index.html", folder.getHeaderField("Location"));
        HttpURLConnection outside = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/a/../../GUILabels.properties").openConnection();
        assertEquals(403, outside.getResponseCode());
    }

    @Test
    void keepsTheQueryWhenItSendsAFolderToItsIndexPage() throws Exception {
        Files.writeString(Files.createDirectories(appFolder.resolve("docroot/guide")).resolve("index.html"), "guide");
        HttpURLConnection folder = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/guide?lang=it").openConnection();
        folder.setInstanceFollowRedirects(false);
        assertEquals(301, folder.getResponseCode());
        assertEquals("/guide/index.html?lang=it", folder.getHeaderField("Location"));
    }

    @Test
    void servesHttpsWithTheKeystoreToAClientWithItsCertificate() throws Exception {
        KeyStore keystore = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(appData.resolve("SSL/RIAHelperKS.ks"))) {
            keystore.load(in, "KEYSTORE_PASSWORD".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keystore, "KEYSTORE_PASSWORD".toCharArray());
        TrustManagerFactory trust = TrustManagerFactory.getInstance("SunX509");
        trust.init(keystore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        HttpsURLConnection page = (HttpsURLConnection) new URL("https://127.0.0.1:" + httpsPort + "/index.html").openConnection();
        page.setSSLSocketFactory(ssl.getSocketFactory());
        page.setHostnameVerifier((host, session) -> true);
        assertEquals(200, page.getResponseCode());
    }

    @Test
    void answersTheWebSocketMessages() throws Exception {
        List<Map<?, ?>> answers = exchange("{\"msgType\":\"MSG_GETAPPINFO_RQ\",\"dataMap\":{}}",
                "{\"msgType\":\"MSG_GETOSINFO_RQ\",\"dataMap\":{}}", "{\"msgType\":\"MSG_GETJAVAINFO_RQ\",\"dataMap\":{}}");
        assertEquals("MSG_GETAPPINFO_RSP", answers.get(0).get("msgType"));
        assertEquals("RIAHelper", ((Map<?, ?>) answers.get(0).get("dataMap")).get("appShortName"));
        assertEquals("MSG_GETOSINFO_RSP", answers.get(1).get("msgType"));
        assertEquals(System.getProperty("os.name"), ((Map<?, ?>) answers.get(1).get("dataMap")).get("osName"));
        assertEquals("MSG_GETJAVAINFO_RSP", answers.get(2).get("msgType"));
        assertEquals("OK", ((Map<?, ?>) answers.get(2).get("dataMap")).get("status"), answers.get(2).toString());
    }

    @Test
    void launchesAJnlpFetchedFromALoopbackUrl() throws Exception {
        Map<?, ?> answer = exchange("{\"msgType\":\"MSG_LAUNCHJNLP_RQ\",\"dataMap\":{\"jnlpURL\":\"" + webUrl("/ws.jnlp") + "\"}}").get(0);
        assertEquals("MSG_LAUNCHJNLP_RSP", answer.get("msgType"));
        assertEquals("OK", ((Map<?, ?>) answer.get("dataMap")).get("status"), answer + AgentProcess.output(log));
        assertTrue(webRequests.contains("/ws.jnlp"));
        assertTrue(Files.readString(launched).contains(tmp.resolve("RIAHelper") + "/TmpJnlp_"), Files.readString(launched));
    }

    @Test
    void takesTheCommandLineOfASecondStart() throws Exception {
        String json = "{\"msgType\":\"\",\"dataMap\":{\"jnlpURL\":\"" + webUrl("/second.jnlp") + "\"}}";
        OutputStream in = helper.getOutputStream();
        in.write(("rhjnlp:" + URLEncoder.encode(json, StandardCharsets.UTF_8) + "\n").getBytes(StandardCharsets.UTF_8));
        Path commandFile = dir.resolve("launch.rhjnlpcmd");
        Files.writeString(commandFile, "re9jnlp:nop\n");
        in.write((commandFile + "\n").getBytes(StandardCharsets.UTF_8));
        in.flush();
        AgentProcess.await(log, "Downloading JNLP from " + webUrl("/second.jnlp"));
        AgentProcess.await(log, "The 'nop' JNLP URL has been invoked. Do nothing.");
        assertFalse(Files.exists(commandFile));
    }

    @Test
    void launchJnlpModeHandsTheFetchedJnlpToJavawsAndExits() throws Exception {
        Path onceLog = dir.resolve("launchjnlp.log");
        Process once = start(onceLog, "-launchjnlp", webUrl("/cmd.jnlp"));
        assertTrue(once.waitFor(30, TimeUnit.SECONDS));
        String printed = Files.readString(onceLog);
        assertEquals(0, once.exitValue(), printed);
        assertTrue(webRequests.contains("/cmd.jnlp"));
        Matcher jnlp = Pattern.compile("Launching process \\[javaws .* (\\S+\\.re9jnlp)\\]").matcher(printed);
        assertTrue(jnlp.find(), printed);
        assertTrue(Files.readString(launched).contains(jnlp.group(1)), Files.readString(launched));
    }

    @Test
    void checksForUpdatesThroughTheRuntimeOnceItsMinuteIsOver() throws Exception {
        OutputStream in = helper.getOutputStream();
        in.write((it.drarivo.revagent.AgentTestMain.WAKE_UPDATER + "\n").getBytes(StandardCharsets.UTF_8));
        in.flush();
        AgentProcess.await(log, "ApplicationLauncher: launcher 1949");
        AgentProcess.await(log, "AutoUpdater.ApplicationLauncher.Callback.exited()");
    }
}
