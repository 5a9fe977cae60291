package com.belbeno.nexpose.install4j;

import com.install4j.api.formcomponents.AbstractFormComponent;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.runtime.installer.helper.ScriptRunner;
import com.install4j.script.I4jScript_Internal_13;
import com.install4j.script.I4jScript_Internal_4;
import org.hyperic.sigar.SigarException;

import javax.swing.JComponent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** An installer as the runtime starts it: its compiler variables, then the start-up actions that create the logger and the system information. */
final class Installer {
    static final String[] COMPILER_VARIABLES = {
        "compiler:MAIN_FONT=Dialog", "compiler:MAIN_FONT_SIZE=12", "compiler:BUTTON_FONT=Dialog", "compiler:BUTTON_FONT_SIZE=12",
        "compiler:TITLE_FONT=Dialog", "compiler:TITLE_FONT_SIZE=14", "compiler:TITLE_TEXT_COLOR=0,0,0",
        "compiler:NAVIGATION_FONT=Dialog", "compiler:NAVIGATION_FONT_SIZE=12",
        "compiler:NAVIGATION_FOCUS_COLOR=0,0,0", "compiler:NAVIGATION_UNFOCUS_COLOR=128,128,128"};

    private Installer() {
    }

    static ScriptRunner start(String... settings) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        for (String setting : COMPILER_VARIABLES) {
            runner.setting(setting);
        }
        for (String setting : settings) {
            runner.setting(setting);
        }
        runner.run(I4jScript_Internal_4.class);
        try {
            runner.run(I4jScript_Internal_13.class);
        } catch (SigarException e) {
            // no native Sigar library serves this platform: the system information stays unset
        }
        return runner;
    }

    /** Skips the test where no native Sigar library serves the platform (aarch64). */
    static void assumeSystemInformation(ScriptRunner runner) {
        assumeTrue(runner.getContext().getVariable("sysinfo") != null, "no native Sigar library for this platform");
    }

    /** What a script printed on the console, and its result. */
    record ConsoleRun(Object result, String printed) {
    }

    /** Runs a script with the given answers on standard input. */
    static ConsoleRun console(ScriptRunner runner, Class<?> script, String answers) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(answers.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            Object result = runner.run(script);
            return new ConsoleRun(result, printed.toString(StandardCharsets.UTF_8));
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
    }

    static int freePort() throws Exception {
        try (ServerSocket socket = listening()) {
            return socket.getLocalPort();
        }
    }

    /** A socket listening on a free loopback port (the port is in use while it is open). */
    static ServerSocket listening() throws Exception {
        return new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    }

    /** A form component whose configuration object is the given Swing component. */
    static FormComponent component(JComponent swing) {
        return new AbstractFormComponent() {
            @Override
            public JComponent createCenterComponent() {
                return swing;
            }
        };
    }
}
