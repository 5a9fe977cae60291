package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;

import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ExpiryCheckTest {

    private Object run(String expiry) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        if (expiry != null) {
            runner.setting("compiler:installer.expiry=" + expiry);
        }
        return runner.run(I4jScript_Internal_10.class);
    }

    @Test
    void expiredOnlyFromTheExpiryDayOn() throws Exception {
        assertEquals(Boolean.TRUE, run(LocalDate.now().toString()));
        assertEquals(Boolean.FALSE, run(LocalDate.now().plusDays(1).toString()));
    }

    @Test
    void missingOrBadDateCountsAsExpired() throws Exception {
        assertEquals(Boolean.TRUE, run(null));
        assertEquals(Boolean.TRUE, run("soon"));
    }
}
