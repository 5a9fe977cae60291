package Check.Application;

import com.install4j.runtime.installer.helper.ScriptRunner;
import com.install4j.script.I4jScript_Internal_40;
import com.install4j.script.I4jScript_Internal_44;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CheckApplicationTest {

    /** The program and both scripts answer after a process named firefox (a copy of sleep under that name). */
    @Test
    void theAnswerFollowsAProcessNamedFirefox(@TempDir Path dir) throws Exception {
        Path firefox = Files.copy(Path.of("/bin/sleep"), dir.resolve("firefox"), StandardCopyOption.COPY_ATTRIBUTES);
        Process browser = new ProcessBuilder(firefox.toString(), "60").start();
        try {
            assertTrue(printedBy(() -> CheckApplication.main(new String[0])).contains("firefox is running"));
            ScriptRunner runner = new ScriptRunner();
            runner.setting("i18n:FirefoxRunning=Please close Firefox");
            assertEquals(true, runner.run(I4jScript_Internal_44.class));
            Object[] result = new Object[1];
            assertTrue(printedBy(() -> result[0] = runner.run(I4jScript_Internal_40.class)).contains("WARNING: Please close Firefox"));
            assertEquals(false, result[0]);
        } finally {
            browser.destroy();
            browser.waitFor();
        }
        assertTrue(printedBy(() -> CheckApplication.main(new String[0])).contains("firefox is not running"));
        assertEquals(true, new ScriptRunner().run(I4jScript_Internal_40.class));
    }

    interface Call {
        void run() throws Exception;
    }

    private static String printedBy(Call call) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            call.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
