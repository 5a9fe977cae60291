package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class I4jScript_Internal_89Test {
    @Test
    void trueOnlyOutsideConsoleMode() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        assertEquals(false, runner.run(I4jScript_Internal_89.class));
        runner.getContext().setMode(false, false);
        assertEquals(true, runner.run(I4jScript_Internal_89.class));
    }
}
