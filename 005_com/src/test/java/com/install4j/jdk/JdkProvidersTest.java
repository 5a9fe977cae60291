package com.install4j.jdk;

import com.install4j.jdk.spi.JdkProvider;
import com.install4j.jdk.spi.JdkReleaseNode;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class JdkProvidersTest {
    private static final String CATALOG = """
            <catalog>
              <major description="17">
                <release displayName="17.0.9" javaVersion="17.0.9+9" version="17.0.9">
                  <versionNumber value="17"/><versionNumber value="0"/><versionNumber value="9"/>
                  <download platform="linux-amd64" url="http://127.0.0.1/j9.tar.gz" fileName="j9.tar.gz"/>
                  <download platform="macos-aarch64" url="http://127.0.0.1/j9.zip" fileName="j9.zip" directoryLayoutPrefix="jdk/Contents/Home/"/>
                </release>
                <release displayName="17.0.10" javaVersion="17.0.10+7" version="17.0.10">
                  <versionNumber value="17"/><versionNumber value="0"/><versionNumber value="10"/>
                  <download platform="linux-amd64" url="http://127.0.0.1/j10.tar.gz" fileName="j10.tar.gz"/>
                </release>
              </major>
              <major description="21">
                <release displayName="21.0.1" javaVersion="21.0.1+12" version="21.0.1">
                  <versionNumber value="21"/><versionNumber value="0"/><versionNumber value="1"/>
                  <download platform="windows-amd64" url="http://127.0.0.1/w.zip" fileName="w.zip"/>
                </release>
              </major>
            </catalog>
            """;
    private static final List<String> requests = new ArrayList<>();
    private static HttpServer server;

    @BeforeAll
    static void serveCatalog() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/jreprovider/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            byte[] body = CATALOG.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("jreprovider.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterAll
    static void stop() {
        server.stop(0);
        System.clearProperty("jreprovider.baseUrl");
    }

    @Test
    void listsReleasesFromTheCatalog() {
        assertEquals(List.of("AdoptOpenJDK", "AdoptOpenJDK (OpenJ9)", "Adoptium", "Amazon Corretto", "JetBrains Runtime", "Liberica", "Zulu"),
                JdkProviders.INSTANCE.getProviders().stream().map(JdkProvider::getDisplayName).toList());
        List<String> log = new ArrayList<>();
        JdkProvider provider = JdkProviders.INSTANCE.findProvider("Adoptium", log::add);

        assertEquals("[17, 21]", provider.getReleases().toString());
        JdkReleaseNode latest = provider.getLatestByCategoryKey("17", List.of("linux-amd64"));
        assertEquals("17/17.0.10", latest.getConfigKey());
        assertEquals("http://127.0.0.1/j10.tar.gz", latest.getDownloadUrl("linux-amd64"));
        assertEquals("17/17.0.9", provider.getLatestByCategoryKey("17", List.of("macos-aarch64")).getConfigKey());
        assertNull(provider.getLatestByCategoryKey("21", List.of("linux-amd64")));
        assertEquals(List.of("linux-amd64", "macos-aarch64"), provider.getPlatformsByCategoryKey("17"));
        assertEquals("17.0.9+9", provider.getByConfigKey("17/17.0.9").getJavaVersion());
        assertEquals("jdk/Contents/Home/", provider.detectDirectoryLayoutPrefix("macos-aarch64", "17/17.0.9", new File("j9.zip")));
        assertEquals(new File("bin/java"), provider.removeArchivePrefix(new File("jdk-17/bin/java"), "17/17.0.9", "linux-amd64"));
        // The catalog is asked for with the tool's version.
        assertEquals("/jreprovider/adoptium.xml?version=" + com.install4j.Install4JApplication.getVersion(), requests.getFirst());
    }

    @Test
    void providerFoundTwiceIsEqual() {
        assertEquals(JdkProviders.INSTANCE.findProvider("Zulu", message -> { }), JdkProviders.INSTANCE.findProvider("Zulu", message -> { }));
    }

    @Test
    void consoleProgressPrintsStatusAndDots() {
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            ConsoleJdkProgress progress = new ConsoleJdkProgress();
            progress.setStatusMessage("Downloading");
            progress.setPercentCompleted(3);
            progress.setPercentCompleted(5);
            progress.setPercentCompleted(4);
            progress.showWarning("<html><b>Slow</b>", "ignored");
        } finally {
            System.setOut(original);
        }
        assertEquals("Downloading....." + System.lineSeparator() + "Slow", out.toString(StandardCharsets.UTF_8));
    }
}
