package it.drarivo.revagent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The agent in GUI mode, through its running server on a free loopback port. */
class RemotEyeViewerAgentTest {
    @TempDir
    static Path dir;
    static AgentProcess agent;
    static Path oldJnlp;

    @BeforeAll
    static void start() throws Exception {
        agent = new AgentProcess(dir);
        Path deployment = Files.createDirectories(agent.home.resolve(".RemotEye"));
        Files.writeString(deployment.resolve("REDeployment.properties"), "remotEyeCodebase=" + agent.webUrl("/rev") + "\n");
        oldJnlp = Files.createDirectories(agent.tmp.resolve("REVAgent")).resolve("TmpJnlp_old.re10jnlp");
        Files.writeString(oldJnlp, AgentProcess.JNLP);
        oldJnlp.toFile().setLastModified(System.currentTimeMillis() - 120000);
        agent.start().await("RemotEye Viewer Agent (HTTP) started");
        // the purger starts after the agent has registered for second starts
        agent.await("Purging old JNLP [" + oldJnlp + "]");
    }

    @AfterAll
    static void stop() throws Exception {
        agent.close();
    }

    static Map<?, ?> dataMap(String json) {
        return (Map<?, ?>) new Gson().fromJson(json, Map.class).get("dataMap");
    }

    static String msgType(String json) {
        return (String) new Gson().fromJson(json, Map.class).get("msgType");
    }

    @Test
    void servesTheDocroot() throws Exception {
        HttpResponse<String> page = agent.http().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + agent.port + "/index.html")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, page.statusCode());
        assertEquals(Files.readString(agent.appFolder.resolve("docroot/index.html")), page.body());
        assertEquals("text/html", page.headers().firstValue("Content-Type").orElse(""));

        HttpResponse<String> root = agent.http().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + agent.port + "/")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertTrue(root.body().contains("has been correctly installed"), root.body());

        // a folder with an index page sends the client there
        Files.writeString(Files.createDirectories(agent.appFolder.resolve("docroot/help")).resolve("index.htm"), "help");
        HttpResponse<String> folder = agent.http().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + agent.port + "/help/")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(301, folder.statusCode());
        assertEquals("/help/index.htm", folder.headers().firstValue("Location").orElse(""));

        // a file beside the root stays out of reach
        HttpURLConnection outside = (HttpURLConnection) new URL("http://127.0.0.1:" + agent.port + "/a/../../StringTableAgent.properties").openConnection();
        assertEquals(404, outside.getResponseCode());
        HttpURLConnection missing = (HttpURLConnection) new URL("http://127.0.0.1:" + agent.port + "/nothing.html").openConnection();
        assertEquals(404, missing.getResponseCode());
    }

    @Test
    void keepsTheQueryWhenItSendsAFolderToItsIndexPage() throws Exception {
        Files.writeString(Files.createDirectories(agent.appFolder.resolve("docroot/guide")).resolve("index.html"), "guide");
        HttpResponse<String> folder = agent.http().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + agent.port + "/guide?lang=it")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(301, folder.statusCode());
        assertEquals("/guide/index.html?lang=it", folder.headers().firstValue("Location").orElse(""));
    }

    @Test
    void answersTheWebSocketMessages() throws Exception {
        AgentProcess.Ws ws = agent.ws("/REVAgent/REVAgentWS");
        String app = ws.send("{\"msgType\":\"MSG_GETAPPINFO_RQ\",\"dataMap\":{}}");
        assertEquals("MSG_GETAPPINFO_RSP", msgType(app));
        assertEquals("REVAgent", dataMap(app).get("appShortName"));
        assertEquals("OK", dataMap(app).get("status"));

        String os = ws.send("{\"msgType\":\"MSG_GETOSINFO_RQ\",\"dataMap\":{}}");
        assertEquals("MSG_GETOSINFO_RSP", msgType(os));
        assertEquals(System.getProperty("os.name"), dataMap(os).get("osName"));
        assertEquals(System.getProperty("os.version"), dataMap(os).get("osVersion"));

        String unknown = ws.send("{\"msgType\":\"MSG_WHAT_RQ\",\"dataMap\":{}}");
        assertEquals("MSG_UNKNOWN_RSP", msgType(unknown));
        assertEquals("KO", dataMap(unknown).get("status"));
    }

    @Test
    void answersAnEmptyPingWithAPong() throws Exception {
        CompletableFuture<ByteBuffer> pong = new CompletableFuture<>();
        WebSocket socket = HttpClient.newHttpClient().newWebSocketBuilder()
                .buildAsync(URI.create("ws://127.0.0.1:" + agent.port + "/REVAgent/REVAgentWS"), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onPong(WebSocket webSocket, ByteBuffer message) {
                        pong.complete(message);
                        return null;
                    }
                }).join();
        socket.sendPing(ByteBuffer.allocate(0)).join();
        assertEquals(0, pong.get(10, TimeUnit.SECONDS).remaining());
    }

    @Test
    void launchesAJnlpFetchedFromALoopbackUrl() throws Exception {
        AgentProcess.Ws ws = agent.ws("/REVAgent/REVAgentWS");
        String answer = ws.send("{\"msgType\":\"MSG_LAUNCHJNLP_RQ\",\"dataMap\":{\"jnlpURL\":\"" + agent.webUrl("/ws.jnlp") + "\"}}");
        assertEquals("MSG_LAUNCHJNLP_RSP", msgType(answer));
        assertTrue(agent.webRequests.contains("/ws.jnlp"));
        agent.await("Using viewer instance #0 for [codebase = http://127.0.0.1/viewer/, instanceName = test]");
        // the downloaded JNLP goes to the desktop, which this machine has not got
        assertTrue(((String) dataMap(answer).get("statusDetails")).startsWith("Unable to open re10jnlp file [" + agent.tmp.resolve("REVAgent")), answer);
        assertTrue(Files.readString(agent.home.resolve("DrariVo/RemotEyeViewer/Data/ViewerInstances.json")).contains("http://127.0.0.1/viewer/"));
    }

    @Test
    void aDesktopShortcutIsSavedAsAJnlpWhateverExtensionIsAskedFor() throws Exception {
        agent.ws("/REVAgent/REVAgentWS").send("{\"msgType\":\"MSG_LAUNCHJNLP_RQ\",\"dataMap\":{\"jnlpURL\":\"" + agent.webUrl("/ws.jnlp")
                + "\",\"shortcutName\":\"Viewer\",\"shortcutExt\":\"sh\"}}");
        agent.await("Downloading JNLP from [" + agent.webUrl("/ws.jnlp") + "] to [" + agent.home + "/Desktop/Viewer.re10jnlp]");
    }

    @Test
    void takesTheCommandLineOfASecondStart() throws Exception {
        String json = "{\"msgType\":\"\",\"dataMap\":{\"jnlpURL\":\"" + agent.webUrl("/second.jnlp") + "\"}}";
        agent.secondStart("rhjnlp:" + URLEncoder.encode(json, StandardCharsets.UTF_8));
        agent.await("Downloading JNLP from [" + agent.webUrl("/second.jnlp") + "]");

        // a command file is read, then deleted
        Path commandFile = dir.resolve("launch.rhjnlpcmd");
        Files.writeString(commandFile, "re10jnlp:nop\n");
        agent.secondStart(commandFile.toString());
        agent.await("The 'nop' JNLP URL has been invoked. Do nothing.");
        assertFalse(Files.exists(commandFile));
    }

    @Test
    void purgesOldJnlpsAndChecksForUpdates() throws Exception {
        assertFalse(Files.exists(oldJnlp));
        // once its first minute is over, the updater hands the update descriptor of the deployment's codebase to the runtime
        agent.secondStart(AgentTestMain.WAKE_UPDATER);
        agent.await("ApplicationLauncher: launcher 3113 -VupdatesUrl=" + agent.webUrl("/rev/Installers/RemotEyeViewer/updates.xml"));
        agent.await("AutoUpdater.ApplicationLauncher.Callback.exited()");
    }
}
