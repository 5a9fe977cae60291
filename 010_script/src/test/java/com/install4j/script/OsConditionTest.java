package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class OsConditionTest {
    private final String osName = System.getProperty("os.name");

    @AfterEach
    void restore() {
        System.setProperty("os.name", osName);
    }

    @Test
    void macConditionFollowsTheOsName() throws Exception {
        assertEquals(false, new ScriptRunner().run(I4jScript_Internal_28.class));
        System.setProperty("os.name", "Mac OS X");
        assertEquals(true, new ScriptRunner().run(I4jScript_Internal_28.class));
    }
}
