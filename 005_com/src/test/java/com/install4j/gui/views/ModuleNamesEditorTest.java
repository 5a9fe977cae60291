package com.install4j.gui.views;

import com.exe4j.editors.entries.forms.EntryEditor;
import com.exe4j.model.BaseConfigProvider;
import com.install4j.gui.views.modules.ModuleEditorContext;
import com.install4j.gui.views.modules.ModuleNamesEditor;
import com.install4j.jdk.JdkIdentity;
import com.sun.net.httpserver.HttpServer;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import static com.install4j.gui.views.MainWindowTest.awaitDialog;
import static com.install4j.gui.views.MainWindowTest.find;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class ModuleNamesEditorTest {

    /** The modules of a provider's JDK are offered after it is downloaded (once, on the user's yes) and unpacked into the data directory. */
    @Test
    void offersModulesOfProviderJdk(@TempDir Path home) throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        byte[] archive = jdkArchive("MODULES=\"java.base java.sql\"\n");
        AtomicInteger downloads = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/jreprovider/", exchange -> respond(exchange, ("<catalog><major description=\"17\">"
                + "<release displayName=\"17.0.9\" javaVersion=\"17.0.9+9\" version=\"17.0.9\"><versionNumber value=\"17\"/>"
                + "<download platform=\"linux-amd64\" url=\"" + base + "/jdk.tar.gz\" fileName=\"jdk.tar.gz\"/>"
                + "<download platform=\"linux-aarch64\" url=\"" + base + "/jdk.tar.gz\" fileName=\"jdk.tar.gz\"/>"
                + "</release></major></catalog>").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/jdk.tar.gz", exchange -> {
            downloads.incrementAndGet();
            respond(exchange, archive);
        });
        server.start();
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        System.setProperty("jreprovider.baseUrl", base);
        JFrame frame = new JFrame();
        try {
            ModuleNamesEditor editor = new ModuleNamesEditor(new ProviderJdk());
            SwingUtilities.invokeAndWait(() -> {
                editor.buildLayout(new EntryEditor());
                frame.add(editor);
                frame.pack();
                frame.setVisible(true);
            });

            SwingUtilities.invokeLater(() -> ((AbstractButton) find(editor, "chooserButton")).doClick());
            JDialog confirm = awaitDialog("Download JDK");
            SwingUtilities.invokeAndWait(() -> ((JOptionPane) find(confirm, JOptionPane.class::isInstance)).setValue(JOptionPane.YES_OPTION));
            assertEquals(List.of("java.base", "java.sql"), chooseAll());
            SwingUtilities.invokeAndWait(() -> assertEquals("java.base,java.sql", ((JTextField) find(editor, ModuleNamesEditor.MODULE_TEXT_FIELD_NAME)).getText()));

            SwingUtilities.invokeLater(() -> ((AbstractButton) find(editor, "chooserButton")).doClick());
            assertEquals(List.of("java.base", "java.sql"), chooseAll());
            assertEquals(1, downloads.get());
            assertTrue(new File(home.toFile(), "." + com.exe4j.AppConstants.PRODUCT_NAME + "/jdks/Corretto").isDirectory());
        } finally {
            SwingUtilities.invokeAndWait(frame::dispose);
            System.setProperty("user.home", userHome);
            System.clearProperty("jreprovider.baseUrl");
            server.stop(0);
        }
    }

    /** Selects every module the selection dialog offers and confirms; the modules offered. */
    private static List<String> chooseAll() throws Exception {
        JDialog selection = awaitDialog("Select Modules");
        List<String> offered = new java.util.ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            @SuppressWarnings("unchecked")
            JList<String> list = (JList<String>) find(selection, "selectionList");
            IntStream.range(0, list.getModel().getSize()).forEach(i -> offered.add(list.getModel().getElementAt(i)));
            list.setSelectionInterval(0, offered.size() - 1);
            ((AbstractButton) find(selection, "okButton")).doClick();
        });
        return offered;
    }

    private static byte[] jdkArchive(String release) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(bytes))) {
            byte[] content = release.getBytes(StandardCharsets.UTF_8);
            TarArchiveEntry entry = new TarArchiveEntry("jdk-17.0.9/release");
            entry.setSize(content.length);
            tar.putArchiveEntry(entry);
            tar.write(content);
            tar.closeArchiveEntry();
        }
        return bytes.toByteArray();
    }

    private static void respond(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** A module editor's context whose JDK is a release of a JDK provider. */
    private static class ProviderJdk implements ModuleEditorContext, BaseConfigProvider, JdkIdentity {
        public JdkIdentity getJdkSourceConfig() { return this; }
        public String getId() { return "Corretto"; }
        public String getRelease() { return "17/17.0.9"; }
        public File getBaseConfig() { return new File("."); }
    }
}
