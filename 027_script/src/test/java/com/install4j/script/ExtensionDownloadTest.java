package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExtensionDownloadTest {
    private final String osName = System.getProperty("os.name");

    @AfterEach
    void restore() {
        System.setProperty("os.name", osName);
        System.clearProperty("installer.extensions.url");
    }

    @Test
    void selectedExtensionsAreDownloadedFromTheSetServer() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("extension.xml"));
        }
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = exchange.getRequestURI().getPath().contains("broken") ? new byte[] {1, 2} : zip.toByteArray();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("os.name", "Mac OS X");
            System.setProperty("installer.extensions.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/ext");
            ScriptRunner runner = new ScriptRunner();
            runner.getContext().setVariable("permittedExtensions", new java.util.HashSet<>(Set.of("ssl", "broken")));
            runner.setting("ssl=true");
            runner.setting("key=ABC-123");
            runner.setting("compiler:connect.baseVersion=4.5.0");

            assertEquals(true, runner.run(I4jScript_Internal_378.class));
            assertEquals(1, requests.size());
            assertTrue(requests.get(0).contains("ssl") && requests.get(0).contains("4.5.0") && requests.get(0).contains("ABC-123"), requests.get(0));
            assertEquals(Set.of("ssl"), runner.getContext().getVariable("previousDownload"));
            Set<?> files = (Set<?>) runner.getContext().getVariable("downloadedExtensions");
            assertEquals(1, files.size());
            ((File) files.iterator().next()).delete();

            runner.setting("broken=true");
            assertEquals(false, runner.run(I4jScript_Internal_378.class));
        } finally {
            server.stop(0);
        }
    }
}
