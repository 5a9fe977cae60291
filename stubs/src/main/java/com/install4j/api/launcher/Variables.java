// Stand-in for the installer runtime's Variables (not the real runtime; see README, stubs/).
package com.install4j.api.launcher;

import com.install4j.runtime.installer.ConsoleContext;

import java.io.IOException;

public class Variables {
    /** Reads an installer variable of the current installation, as the runner has given it. */
    public static Object getInstallerVariable(String name) throws IOException {
        return ConsoleContext.current() == null ? null : ConsoleContext.current().getVariable(name);
    }
}
