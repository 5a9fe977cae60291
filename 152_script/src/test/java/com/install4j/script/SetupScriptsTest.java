package com.install4j.script;

import com.install4j.api.context.UnattendedProgressInterface;
import com.install4j.runtime.installer.helper.ScriptRunner;
import org.jalvirix.utils.Application;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SetupScriptsTest {
    @Test
    void eachUnattendedRunGetsItsOwnProgress() throws Exception {
        Object first = new ScriptRunner().run(I4jScript_Internal_809.class);
        assertTrue(first instanceof UnattendedProgressInterface);
        assertNotSame(first, new ScriptRunner().run(I4jScript_Internal_809.class));
    }

    @Test
    void applicationHomeMovesToTheTempFolder() throws Exception {
        assertEquals(true, new ScriptRunner().run(I4jScript_Internal_811.class));
        File home = new File(System.getProperty("awuhome.jdinstall"));
        assertTrue(home.isDirectory());
        File probe = new File(home, "probe-152.txt");
        Files.writeString(probe.toPath(), "x");
        try {
            assertEquals(probe.toURI().toURL(), Application.getRessourceURL("probe-152.txt"));
        } finally {
            probe.delete();
        }
    }
}
