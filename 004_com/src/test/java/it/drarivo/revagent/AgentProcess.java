package it.drarivo.revagent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * The agent started as a separate program on a free loopback port: an app folder with the shipped
 * string table and docroot, a user home with the settings file, a virtual display (Xvfb) for its
 * dialogs, and a loopback web server that hands out a JNLP and records what it is asked for.
 */
public class AgentProcess implements AutoCloseable {
    static final String JNLP = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<jnlp codebase=\"http://127.0.0.1/viewer/\" instanceName=\"test\"><application-desc/></jnlp>\n";
    private static Process xvfb;
    private static String display;

    final Path dir;
    final Path appFolder;
    final Path home;
    final Path tmp;
    final int port;
    final HttpServer web;
    final List<String> webRequests = Collections.synchronizedList(new ArrayList<>());
    final Path log;
    Process process;

    AgentProcess(Path dir) throws Exception {
        this.dir = dir;
        appFolder = Files.createDirectories(dir.resolve("app"));
        home = Files.createDirectories(dir.resolve("home"));
        tmp = Files.createDirectories(dir.resolve("tmp"));
        log = dir.resolve("agent.log");
        Path classes = Path.of("target/classes");
        Files.copy(classes.resolve("StringTableAgent.properties"), appFolder.resolve("StringTableAgent.properties"));
        Files.createDirectories(appFolder.resolve("docroot"));
        Files.copy(classes.resolve("docroot/index.html"), appFolder.resolve("docroot/index.html"));
        port = freePort();
        Path config = Files.createDirectories(home.resolve("DrariVo/RemotEyeViewer/Config"));
        Files.writeString(config.resolve("REVAgent.xml"), "<ServerConfiguration FormatVersion=\"1.0\"><WebServer>"
                + "<ListeningIPAddress>127.0.0.1</ListeningIPAddress><ListeningPort>" + port + "</ListeningPort>"
                + "</WebServer></ServerConfiguration>");
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        web.createContext("/", exchange -> {
            webRequests.add(exchange.getRequestURI().getPath());
            byte[] body = JNLP.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        web.start();
    }

    String webUrl(String path) {
        return "http://127.0.0.1:" + web.getAddress().getPort() + path;
    }

    public static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /** The display for the dialogs: the one the tests run under, else a virtual one started once (RIAHelper's tests use it too). */
    public static synchronized String display() throws Exception {
        if (display == null && System.getenv("DISPLAY") != null) {
            display = System.getenv("DISPLAY");
        }
        if (display == null) {
            int n = 90;
            while (new File("/tmp/.X11-unix/X" + n).exists() || new File("/tmp/.X" + n + "-lock").exists()) {
                n++;
            }
            xvfb = new ProcessBuilder("Xvfb", ":" + n, "-nolisten", "tcp").redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(xvfb::destroy));
            long end = System.currentTimeMillis() + 10000;
            while (!new File("/tmp/.X11-unix/X" + n).exists() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            display = ":" + n;
        }
        return display;
    }

    /** Starts the agent with these arguments, as its launcher does (with the --add-opens the README names). */
    AgentProcess start(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "--add-opens=jdk.httpserver/sun.net.httpserver=ALL-UNNAMED",
                "-Duser.home=" + home, "-Djava.io.tmpdir=" + tmp,
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                AgentTestMain.class.getName()));
        command.addAll(List.of(args));
        ProcessBuilder builder = new ProcessBuilder(command).directory(appFolder.toFile()).redirectErrorStream(true)
                .redirectOutput(log.toFile());
        builder.environment().put("DISPLAY", display());
        builder.environment().put("PATH", dir.resolve("bin") + File.pathSeparator + System.getenv("PATH"));
        process = builder.start();
        return this;
    }

    /** Waits until the program has printed the text; fails with its output otherwise. */
    void await(String text) throws InterruptedException {
        await(log, text);
    }

    /** Waits until the program printing to this log has printed the text; fails with its output otherwise (RIAHelper's tests use it too). */
    public static void await(Path log, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!output(log).contains(text)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no \"" + text + "\" in the program's output:\n" + output(log));
            }
            Thread.sleep(50);
        }
    }

    /** What the program has printed so far. */
    String output() {
        return output(log);
    }

    /** What the program printing to this log has printed so far (RIAHelper's tests use it too). */
    public static String output(Path log) {
        try {
            return Files.exists(log) ? Files.readString(log) : "";
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** A second start of the program: its command line goes to the running one. */
    void secondStart(String commandLine) throws IOException {
        OutputStream in = process.getOutputStream();
        in.write((commandLine + "\n").getBytes(StandardCharsets.UTF_8));
        in.flush();
    }

    HttpClient http() {
        return HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NEVER).build();
    }

    /** A WebSocket client on the agent's service at this path. */
    Ws ws(String path) {
        return new Ws("ws://127.0.0.1:" + port + path, this::output);
    }

    /** A WebSocket client (RIAHelper's tests use it too): send() answers the next text message. */
    public static class Ws implements WebSocket.Listener {
        final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
        final WebSocket socket;
        private final StringBuilder part = new StringBuilder();
        private final Supplier<String> output;

        /** A client on the URL; a missing answer fails with the program's output. */
        public Ws(String url, Supplier<String> output) {
            this.output = output;
            socket = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI.create(url), this).join();
        }

        @Override
        public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
            part.append(data);
            if (last) {
                received.add(part.toString());
                part.setLength(0);
            }
            webSocket.request(1);
            return CompletableFuture.completedFuture(null);
        }

        public String send(String json) throws InterruptedException {
            socket.sendText(json, true).join();
            String answer = received.poll(30, TimeUnit.SECONDS);
            if (answer == null) {
                throw new AssertionError("no answer to " + json + "; output:\n" + output.get());
            }
            return answer;
        }
    }

    @Override
    public void close() throws Exception {
        if (process != null && process.isAlive()) {
            process.destroy();
            process.waitFor(10, TimeUnit.SECONDS);
            process.destroyForcibly();
        }
        web.stop(0);
    }
}
