// Stand-in for the desktop tool's BuildLogger (framework not in the tree; see README, stubs/).
package com.exe4j;

public class BuildLogger {
    /** Logs to standard error. */
    public static final BuildLogger DEFAULT = new BuildLogger();

    public void warning(String message, String id) {
        System.err.println("warning [" + id + "]: " + message);
    }
}
