package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TelemetryHostTest {
    @Test
    void installEventsGoToTheSetHostAndAreKept() throws Exception {
        BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            ScriptRunner runner = new ScriptRunner();
            runner.setting("remote.base=http://127.0.0.1:" + server.getAddress().getPort());
            runner.setting("ORIG_USER=installer-test-user");
            I4jScript_Internal_0.logInstallEvent(runner.getContext(), "OFFER|SHOWN");

            String query = URLDecoder.decode(requests.poll(5, TimeUnit.SECONDS), StandardCharsets.UTF_8);
            assertTrue(query.contains("\"event-type\":\"OFFER;SHOWN\""), query);
            assertEquals("OFFER;SHOWN", runner.getContext().getVariable("LOG_EVENTS"));
        } finally {
            server.stop(0);
        }
    }
}
