// Stand-in for the installer runtime's Logger (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.helper;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(Object source, String message, boolean error) {
        (error ? System.err : System.out).println("[" + (source == null ? "-" : source.getClass().getSimpleName()) + "] " + message);
    }

    public void log(Throwable t) {
        t.printStackTrace();
    }
}
