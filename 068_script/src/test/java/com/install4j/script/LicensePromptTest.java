package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LicensePromptTest {
    private final InputStream in = System.in;
    private final PrintStream out = System.out;

    @AfterEach
    void restore() {
        System.setIn(in);
        System.setOut(out);
    }

    private String answer(String input) throws Exception {
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        assertEquals(true, new ScriptRunner().run(I4jScript_Internal_104.class));
        return printed.toString();
    }

    @Test
    void yesShowsTheLicenceTermsNoGoesOn() throws Exception {
        String yes = answer("y\n");
        assertTrue(yes.contains("accept the license terms"));
        assertTrue(yes.contains("goForward(2)"));
        assertFalse(answer("n\n").contains("goForward"));
    }
}
