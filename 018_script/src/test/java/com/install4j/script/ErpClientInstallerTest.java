package com.install4j.script;

import com.edisa.libra.saal.dns.txt.LibraConfigTxtDiscover;
import com.edisa.libra.saal.lisa.AutoUpdateLisa;
import com.install4j.api.Util;
import com.install4j.runtime.beans.formcomponents.DropdownListComponent;
import com.install4j.runtime.installer.ConsoleContext;
import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class ErpClientInstallerTest {
    /** A minimal .install4j/i4jparams.conf with the two places that hold the update URL. */
    static final String I4JPARAMS = "<config><compilerVariables><variable name=\"sys.updatesUrl\" value=\"http://old.test/updates.xml\"/></compilerVariables>"
            + "<applications><application><screens><screen><actions><action><java>"
            + "<object class=\"com.install4j.runtime.beans.actions.update.CheckForUpdateAction\"><void property=\"url\"><string>http://old.test/updates.xml</string></void></object>"
            + "</java></action></actions></screen></screens></application></applications></config>";

    static final Map<String, List<String>> TXT = Map.of("empresa.test", List.of("v=spf1 -all",
            "id=PRO;idCRM=42;description=Producción central;urlUpdateCliente=http://updates.empresa.test/updates.xml",
            "id=DES;description=Desarrollo"));

    private final PrintStream err = System.err;
    private final InputStream in = System.in;

    @AfterEach
    void restore() {
        System.clearProperty(LibraConfigTxtDiscover.DNS_SERVER_PROPERTY);
        System.clearProperty(AutoUpdateLisa.URL_PROPERTY);
        System.setErr(err);
        System.setIn(in);
    }

    /** Runs an installer's e-mail check and TXT lookup against a DNS responder that serves {@link #TXT}. */
    static ScriptRunner lookUp(Class<?> mailCheck, Class<?> txtLookup) throws Exception {
        try (DnsResponder dns = new DnsResponder(TXT)) {
            System.setProperty(LibraConfigTxtDiscover.DNS_SERVER_PROPERTY, dns.server());
            ScriptRunner runner = new ScriptRunner();
            runner.setting("arg:usuario@empresa.test");
            assertEquals(true, runner.run(mailCheck));
            assertEquals(true, runner.run(txtLookup));
            assertEquals("empresa.test", runner.getContext().getVariable("dominio"));
            assertArrayEquals(new String[] {"DES", "PRO"}, (String[]) runner.getContext().getVariable("listDnsConfigIds"));
            assertArrayEquals(new String[] {"Desarrollo", "Producción central"}, (String[]) runner.getContext().getVariable("listDnsNombreConfigs"));
            return runner;
        }
    }

    @Test
    void mailDomainFillsTheConfigurationFromTxtRecords() throws Exception {
        ScriptRunner runner = lookUp(I4jScript_Internal_17013.class, I4jScript_Internal_17012.class);
        ConsoleContext context = runner.getContext();
        context.setVariable("ddlConfigLibra", 1);
        assertEquals(true, runner.run(I4jScript_Internal_17016.class));
        assertEquals("PRO", context.getVariable("configId"));
        assertEquals("42", context.getVariable("idCRM"));
        assertEquals("http://updates.empresa.test/updates.xml", context.getVariable("updatesUrl"));
    }

    @Test
    void silentDnsServerGivesTheTimeoutMessage() throws Exception {
        try (DnsResponder dns = new DnsResponder(null)) {
            System.setProperty(LibraConfigTxtDiscover.DNS_SERVER_PROPERTY, dns.server());
            ScriptRunner runner = new ScriptRunner();
            runner.setting("dominio=empresa.test");
            runner.setting("i18n:msg_dns_timeout=El DNS no responde");
            ByteArrayOutputStream messages = new ByteArrayOutputStream();
            System.setErr(new PrintStream(messages, true));
            assertEquals(false, runner.run(I4jScript_Internal_17012.class));
            assertTrue(messages.toString().contains("El DNS no responde"), messages.toString());
            assertNull(runner.getContext().getVariable("listDnsConfigIds"));
        }
    }

    @Test
    void advancedFormBuildsTheUrl() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        ConsoleContext context = runner.getContext();
        context.setVariable("ddlProtocol", 1);
        context.setVariable("itHost", "forms.empresa.test");
        context.setVariable("itPort", 9001L);
        context.setVariable("itConfigLibraSaa", "libra");
        context.setVariable("itTimeout", 30L);
        context.setVariable("ddlWlsVersion", 1);
        DropdownListComponent versions = new DropdownListComponent();
        versions.setListEntries(new String[] {"12.2.1.3", "12.2.1.4"});
        runner.addFormComponent("customIdDdlWlsVersion", versions);
        assertEquals(true, runner.run(I4jScript_Internal_17025.class));
        assertEquals("https://forms.empresa.test:9001/forms/frmservlet?config=libra", context.getVariable("url"));
        assertEquals("30", context.getVariable("timeout"));
        assertEquals("12.2.1.4", context.getVariable("wlsVersion"));
    }

    /** Runs an installer's update-URL script on an install dir holding {@link #I4JPARAMS}; returns the file as written. */
    static String writeUpdateUrl(Path installDir, Class<?> script, String... settings) throws Exception {
        Path conf = Files.createDirectories(installDir.resolve(".install4j")).resolve("i4jparams.conf");
        Files.writeString(conf, I4JPARAMS);
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + installDir);
        for (String setting : settings) {
            runner.setting(setting);
        }
        assertEquals(true, runner.run(script));
        return Files.readString(conf);
    }

    @Test
    void updateUrlIsWrittenIntoI4jparams(@TempDir Path installDir) throws Exception {
        System.setProperty(AutoUpdateLisa.URL_PROPERTY, "https://lisa.empresa.test/updates.xml");
        String written = writeUpdateUrl(installDir, I4jScript_Internal_17052.class, "idCRM=42", "uuid=u-1", "compiler:sys.version=3.1", "compiler:beta=N");
        String url = "https://lisa.empresa.test/updates.xml?idCRM=42&amp;version=3.1&amp;beta=N&amp;uuid=u-1";
        assertTrue(written.contains("value=\"" + url + "\""), written);
        assertTrue(written.contains("<string>" + url + "</string>"), written);
    }

    /** Runs an installer's link script with a temp home and desktop; returns the lines of the desktop link. */
    static List<String> desktopLink(Path home, Class<?> script, String... settings) throws Exception {
        assumeTrue(Util.isUnixInstaller() && !Util.isMacosInstaller());
        Path desktop = Files.createDirectories(home.resolve("Desktop"));
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.userHome=" + home);
        runner.setting("sys.desktopDir=" + desktop);
        runner.setting("sys.contentDir=/opt/libra");
        runner.setting("mainArgs=-d empresa.test -cfg PRO -dpi 0");
        runner.setting("nombreAccesoDirecto=LIBRA Central");
        for (String setting : settings) {
            runner.setting(setting);
        }
        assertEquals(true, runner.run(script));
        Path link = desktop.resolve("LIBRA Central.desktop");
        assertTrue(Files.isExecutable(link));
        List<String> lines = Files.readAllLines(link);
        assertTrue(lines.contains("Exec=sh \"/opt/libra/Libra\" -d empresa.test -cfg PRO -dpi 0"), lines.toString());
        return lines;
    }

    @Test
    void desktopLinkIsWrittenIntoTheDesktopOfTheHome(@TempDir Path home) throws Exception {
        List<String> lines = desktopLink(home, I4jScript_Internal_17107.class, "colorIcono=azul");
        assertTrue(lines.contains("Icon=/opt/libra/resources/iconos/libradock_azul.ico"), lines.toString());
    }

    /** A command that writes much to its error stream runs to its end instead of blocking on the full pipe. */
    @Test
    void aCommandWithMuchErrorOutputEnds() {
        assumeTrue(Util.isLinux());
        ScriptRunner runner = new ScriptRunner();
        assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(30),
                () -> I4jScript_Internal_0.executeCommandLine(runner.getContext(), "printf '%0100000d\\n' 0 >&2", false, false)));
    }

    /** The font link goes into the system font directory, so the test declines it and checks what the user is told. */
    @Test
    void declinedFontLinkTellsTheCommand() throws Exception {
        String fonts = I4jScript_Internal_0.getLinuxFontsTruetypePath();
        assumeTrue(Util.isLinux() && fonts != null);
        assumeFalse(Files.isDirectory(Path.of(fonts, "libra")));
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.contentDir=/opt/libra");
        runner.setting("i18n:msg_install_fonts_error=Ejecute {comando}");
        System.setIn(new ByteArrayInputStream("2\n".getBytes()));
        ByteArrayOutputStream messages = new ByteArrayOutputStream();
        System.setErr(new PrintStream(messages, true));
        assertEquals(true, runner.run(I4jScript_Internal_17046.class));
        assertEquals(false, runner.getContext().getVariable("linuxInstalarFonts"));
        assertTrue(messages.toString().contains("Ejecute ln -s /opt/libra/resources/fonts " + fonts + "/libra"), messages.toString());
        assertFalse(Files.exists(Path.of(fonts, "libra")));
    }

    /** As root, in a private mount namespace whose font directory is a temporary folder: OK links the fonts. */
    @Test
    void acceptedFontLinkGoesIntoTheFontDirectory(@TempDir Path dir) throws Exception {
        String fonts = I4jScript_Internal_0.getLinuxFontsTruetypePath();
        assumeTrue(Util.isLinux() && fonts != null && "root".equals(System.getProperty("user.name")));
        Path fontDir = Files.createDirectories(dir.resolve("fonts"));
        Process process = new ProcessBuilder("unshare", "-m", "sh", "-c", "mount --bind \"$0\" \"$1\" && shift && exec \"$@\"",
                fontDir.toString(), fonts, Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                ScriptRunner.class.getName(), I4jScript_Internal_17046.class.getName(), "sys.contentDir=/opt/libra")
                .redirectErrorStream(true).start();
        process.getOutputStream().write("1\n".getBytes());
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
        assertTrue(output.contains("variable linuxInstalarFonts = true"), output);
        assertEquals(Path.of("/opt/libra/resources/fonts"), Files.readSymbolicLink(fontDir.resolve("libra")));
    }
}
