package com.belbeno.nexpose.install4j;

import com.install4j.runtime.installer.helper.ScriptRunner;
import com.install4j.script.I4jScript_Internal_13;
import com.install4j.script.I4jScript_Internal_4;
import org.hyperic.sigar.SigarException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Where no native Sigar library serves the platform (aarch64 Linux): a Sigar error, as the code handles it. */
class NoNativeSigarTest {

    /** Runs in a JVM whose library path holds no Sigar library. */
    public static void main(String[] args) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.run(I4jScript_Internal_4.class);
        try {
            runner.run(I4jScript_Internal_13.class);
            System.out.println("system information gathered");
        } catch (SigarException e) {
            System.out.println("SigarException");
        }
        SigarUtils ram = new SigarUtils(64, (InstallerLogger) runner.getContext().getVariable("logger"));
        System.out.println("ram=" + ram.getTotalRAM() + " minimum=" + ram.isMinimumRAMFound());
    }

    @Test
    void systemInformationFailsAsASigarErrorAndTheRamCheckFindsNoMemory(@TempDir Path noLibraries) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Djava.library.path=" + noLibraries, "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"),
            NoNativeSigarTest.class.getName()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        assertTrue(printed.contains("SigarException"), printed);
        assertTrue(printed.contains("ram=-1 minimum=false"), printed);
    }
}
