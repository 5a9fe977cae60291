package com.install4j.script;

import com.install4j.runtime.installer.ConsoleContext;
import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ConfigDirTest {
    @TempDir
    File home;

    private ConsoleContext contextWithOldConfig(String config) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.appdataDir=" + home);
        runner.setting("sys.userHome=" + home);
        runner.setting("ORIG_USER=installer-test-user");
        File dir = I4jScript_Internal_0.getOldVuzeConfigDir(runner.getContext());
        dir.mkdirs();
        Files.writeString(new File(dir, "azureus.config").toPath(), config);
        return runner.getContext();
    }

    @Test
    void uiAndVersionAreReadFromTheOldConfigDirsBencodedConfig() throws Exception {
        ConsoleContext context = contextWithOldConfig("d15:azureus.version7:5.7.6.05:statsld1:ai1eee2:ui3:az3e");

        assertEquals(new File(home, ".azureus"), I4jScript_Internal_0.getAnyLatestExistingConfigDir(context));
        assertEquals("az3", I4jScript_Internal_0.getUI(context));
        assertEquals("5.7.6.0", I4jScript_Internal_0.getLastUsedVersion(context));
    }

    @Test
    void brokenConfigGivesEmptyUi() throws Exception {
        assertEquals("", I4jScript_Internal_0.getUI(contextWithOldConfig("d2:ui9:az")));
    }

    @Test
    void aCharacterAcrossTheReadBoundaryStaysWhole() throws Exception {
        String text = "x".repeat(1023) + "é";
        File file = new File(home, "text.txt");
        Files.writeString(file.toPath(), text);
        assertEquals(text, I4jScript_Internal_0.readFileAsString(file, -1));
    }
}
