package com.belbeno.nexpose.install4j;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EngineToConsolePairUtilTest {

    /** Starts the tool's main in its own JVM (it ends with System.exit) and returns its exit code. */
    private static int runMain(String... args) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        String[] command = new String[args.length + 4];
        command[0] = java;
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        command[3] = EngineToConsolePairUtil.class.getName();
        System.arraycopy(args, 0, command, 4, args.length);
        Process process = new ProcessBuilder(command).inheritIO().start();
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        return process.exitValue();
    }

    @Test
    void mainWritesConsolesXmlForTheEngine(@TempDir Path engine) throws Exception {
        Files.createDirectories(engine.resolve("conf"));
        assertEquals(0, runMain(engine.toString(), "localhost", "40815", "a\"b&c"));
        String xml = Files.readString(engine.resolve("conf/consoles.xml"));
        assertTrue(xml.contains("lastAddress=\"127.0.0.1\""), xml);
        assertTrue(xml.contains("port=\"40815\""), xml);
        assertTrue(xml.contains("plaintext_sharedSecret=\"a&quot;b&amp;c\""), xml);
        assertTrue(xml.trim().endsWith("</Consoles>"), xml);
    }

    @Test
    void anEngineWithoutConfFolderGetsNoFileAndTheToolStillEnds(@TempDir Path engine) throws Exception {
        assertEquals(0, runMain(engine.toString(), "localhost", "40815", "secret"));
        assertFalse(new File(engine.toFile(), "conf/consoles.xml").exists());
    }

    @Test
    void connectionTestReachesAListeningConsoleAndFailsOnAClosedPort() throws Throwable {
        int closedPort;
        try (ServerSocket console = Installer.listening()) {
            assertTrue(EngineToConsolePairUtil.testConnection("127.0.0.1", String.valueOf(console.getLocalPort())));
            closedPort = console.getLocalPort();
        }
        assertThrows(ConnectException.class, () -> EngineToConsolePairUtil.testConnection("127.0.0.1", String.valueOf(closedPort)));
        assertFalse(EngineToConsolePairUtil.testConnection("no-such-host.invalid", "3780"));
    }
}
