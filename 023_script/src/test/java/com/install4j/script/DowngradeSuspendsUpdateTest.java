package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;

import java.util.prefs.Preferences;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DowngradeSuspendsUpdateTest {

    private static Object install(String version) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("compiler:sys.version=" + version);
        runner.run(I4jScript_Internal_77.class);
        return new ScriptRunner().run(I4jScript_Internal_81.class);
    }

    @Test
    void downgradeSuspendsAutoUpdateUntilTheNextUpgrade() throws Exception {
        Preferences.userRoot().node("com.cropster.roastingintelligence.install4j.ri5").removeNode();
        assertEquals(Boolean.TRUE, install("5.10.0"));
        assertEquals(Boolean.FALSE, install("5.9.3"));
        assertEquals(Boolean.FALSE, install("5.9.3-beta.1"));
        assertEquals(Boolean.TRUE, install("5.9.3"));
    }
}
