package com.install4j.script;

import com.install4j.api.context.UnattendedProgressInterface;
import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.File;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SetupScriptsTest {
    private final String applicationHome = System.getProperty("awuhome.jdinstall");
    private final String noSysoutRedirect = System.getProperty("NO_SYSOUT_REDIRECT");

    @AfterEach
    void restore() {
        restore("awuhome.jdinstall", applicationHome);
        restore("NO_SYSOUT_REDIRECT", noSysoutRedirect);
    }

    private static void restore(String name, String value) {
        if (value == null) {
            System.clearProperty(name);
        } else {
            System.setProperty(name, value);
        }
    }

    @Test
    void eachUnattendedRunGetsItsOwnProgress() throws Exception {
        Object first = new ScriptRunner().run(I4jScript_Internal_809.class);
        assertTrue(first instanceof UnattendedProgressInterface);
        assertNotSame(first, new ScriptRunner().run(I4jScript_Internal_809.class));
    }

    @Test
    void applicationHomeMovesToTheTempFolder() throws Exception {
        System.clearProperty("awuhome.jdinstall");
        System.clearProperty("NO_SYSOUT_REDIRECT");
        assertEquals(true, new ScriptRunner().run(I4jScript_Internal_811.class));
        File home = new File(System.getProperty("java.io.tmpdir"), "_jdinstall").getAbsoluteFile();
        assertEquals(home.getPath(), System.getProperty("awuhome.jdinstall"));
        assertTrue(home.isDirectory());
        assertEquals("true", System.getProperty("NO_SYSOUT_REDIRECT"));
    }
}
