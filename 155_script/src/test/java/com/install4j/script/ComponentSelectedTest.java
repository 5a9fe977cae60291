package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ComponentSelectedTest {
    @Test
    void trueOnlyWhileTheComponentIsSelected() throws Exception {
        assertEquals(false, new ScriptRunner().run(I4jScript_Internal_86.class));
        ScriptRunner runner = new ScriptRunner();
        runner.setting("component:3346=true");
        assertEquals(true, runner.run(I4jScript_Internal_86.class));
    }
}
