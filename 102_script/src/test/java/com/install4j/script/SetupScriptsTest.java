package com.install4j.script;

import com.install4j.api.context.UnattendedProgressInterface;
import com.install4j.runtime.installer.helper.ScriptRunner;
import com.sun.net.httpserver.HttpServer;
import org.jalvirix.updatesys.client.defaultimpl.http.HttpClientImpl;
import org.jalvirix.updatesys.client.defaultimpl.http.ProxySelectorImpl;
import org.jalvirix.utils.Application;
import org.jalvirix.utils.logging2.ConsoleLogImpl;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SetupScriptsTest {
    @TempDir
    Path dir;

    @Test
    void unattendedProgressGoesToStandardOutput() throws Exception {
        UnattendedProgressInterface progress = (UnattendedProgressInterface) new ScriptRunner().run(I4jScript_Internal_3015.class);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            progress.setStatusMessage("Installing files");
            progress.setPercentCompleted(40);
            progress.setPercentCompleted(40);
        } finally {
            System.setOut(stdout);
        }
        assertEquals("Installing files" + System.lineSeparator() + "40%" + System.lineSeparator(), out.toString());
    }

    @Test
    void applicationHomeMovesToTheTempFolder() throws Exception {
        assertEquals(true, new ScriptRunner().run(I4jScript_Internal_3017.class));
        File home = new File(System.getProperty("awuhome.jdinstall"));
        assertEquals(new File(System.getProperty("java.io.tmpdir"), "_jdinstall").getAbsoluteFile(), home);
        File probe = new File(home, "probe-102.txt");
        Files.writeString(probe.toPath(), "x");
        try {
            assertEquals(probe.toURI().toURL(), Application.getRessourceURL("probe-102.txt"));
        } finally {
            probe.delete();
        }
    }

    @Test
    void requestsCarryTheInstallerUserAgent() throws Exception {
        Path media = Files.createFile(dir.resolve("setup.sh"));
        media.toFile().setLastModified(Instant.parse("2020-01-01T00:00:00Z").toEpochMilli());
        String[] agent = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            agent[0] = exchange.getRequestHeaders().getFirst("User-Agent");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            ScriptRunner runner = new ScriptRunner();
            runner.setting("compiler:sys.version=2.0");
            runner.setting("sys.mediaFile=" + media);
            assertEquals(true, runner.run(I4jScript_Internal_3019.class));
            HttpClientImpl client = new HttpClientImpl(new ConsoleLogImpl());
            client.setProxySelector(new ProxySelectorImpl());
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            for (int i = 0; i < 50 && (agent[0] == null || !agent[0].endsWith("/2.0/2020-01-01T00:00:00Z")); i++) {
                Thread.sleep(100);
                client.get(url);
            }
            assertTrue(agent[0].endsWith("/2.0/2020-01-01T00:00:00Z"), agent[0]);
        } finally {
            server.stop(0);
        }
    }
}
