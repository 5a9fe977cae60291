package com.install4j.script;

import com.install4j.api.context.UnattendedProgressInterface;
import com.install4j.runtime.installer.helper.ScriptRunner;
import com.sun.net.httpserver.HttpServer;
import org.jalvirix.updatesys.client.defaultimpl.http.HttpClientImpl;
import org.jalvirix.updatesys.client.defaultimpl.http.ProxySelectorImpl;
import org.jalvirix.utils.logging2.ConsoleLogImpl;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SetupScriptsTest {
    @TempDir
    Path dir;

    private final String applicationHome = System.getProperty("awuhome.jdinstall");
    private final String noSysoutRedirect = System.getProperty("NO_SYSOUT_REDIRECT");

    @AfterEach
    void restore() {
        restore("awuhome.jdinstall", applicationHome);
        restore("NO_SYSOUT_REDIRECT", noSysoutRedirect);
    }

    private static void restore(String name, String value) {
        if (value == null) {
            System.clearProperty(name);
        } else {
            System.setProperty(name, value);
        }
    }

    @Test
    void eachUnattendedRunGetsItsOwnProgress() throws Exception {
        Object first = new ScriptRunner().run(I4jScript_Internal_3015.class);
        assertTrue(first instanceof UnattendedProgressInterface);
        assertNotSame(first, new ScriptRunner().run(I4jScript_Internal_3015.class));
    }

    @Test
    void applicationHomeMovesToTheTempFolder() throws Exception {
        System.clearProperty("awuhome.jdinstall");
        System.clearProperty("NO_SYSOUT_REDIRECT");
        assertEquals(true, new ScriptRunner().run(I4jScript_Internal_3017.class));
        File home = new File(System.getProperty("java.io.tmpdir"), "_jdinstall").getAbsoluteFile();
        assertEquals(home.getPath(), System.getProperty("awuhome.jdinstall"));
        assertTrue(home.isDirectory());
        assertEquals("true", System.getProperty("NO_SYSOUT_REDIRECT"));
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
