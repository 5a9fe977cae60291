/*
 * Starts the install4j runtime's installer Application through UnixLauncher in "launch" mode; main
 * sets two system properties first, then passes a freshly built Properties table and the
 * command-line arguments to UnixLauncher.start.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

public final class App1197617662Id625 {

    /**
     * Private so the class is never instantiated; only its static main is used.
     */
    private App1197617662Id625() {
    }

    public static void main(String args[]) {
        // Set before start so these values are already present when the launcher runs.
        System.setProperty("install4j.launcherId", "625");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "15a55f7", getProperties(), args);
    }

    // Launcher settings handed to the install4j runtime, keyed by its numeric option ids
    private static java.util.Properties getProperties() {
        java.util.Properties properties = new java.util.Properties();
        properties.setProperty("10005", "0");
        properties.setProperty("10011", "1");
        properties.setProperty("102", "0");
        properties.setProperty("104", "0");
        properties.setProperty("106", "1");
        properties.setProperty("125", "1");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "1");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        properties.setProperty("executablePath", ".install4j/update");
        return properties;
    }
}
