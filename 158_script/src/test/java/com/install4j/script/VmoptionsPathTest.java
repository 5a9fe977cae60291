package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;

import java.io.File;

import static org.junit.jupiter.api.Assertions.assertEquals;

class VmoptionsPathTest {
    @Test
    void namesTheFileAfterTheMajorVersionOrTheBranding() throws Exception {
        ScriptRunner runner = new ScriptRunner();
        runner.setting("jtsConfigDir=/etc/tws");
        runner.setting("compiler:sys.shortName=tws");
        runner.setting("compiler:majorVersion=10");
        runner.setting("compiler:brandingId=acme");
        assertEquals("/etc/tws" + File.separator + "tws-10.vmoptions", runner.run(I4jScript_Internal_9.class));
        runner.setting("compiler:whiteLabeled=true");
        assertEquals("/etc/tws" + File.separator + "tws-acme.vmoptions", runner.run(I4jScript_Internal_9.class));
    }
}
