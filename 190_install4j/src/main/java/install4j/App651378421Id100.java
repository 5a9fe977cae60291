/*
 * Entry point that sets two launcher system properties, builds a fixed string property table, and
 * passes both with the command-line arguments to UnixLauncher.start, which runs the named
 * application class in launch mode.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

public final class App651378421Id100 {

    private App651378421Id100() {
    }

    public static void main(String[] args) {
        // Both properties are set before the start call, so they already hold when it runs.
        System.setProperty("install4j.launcherId", "100");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "d4c856d5", getProperties(), args);
    }

    /**
     * Returns a new Properties object on each call, filled with fixed string keys and values.
     */
    private static java.util.Properties getProperties() {
        java.util.Properties p = new java.util.Properties();
        p.setProperty("10005", "0");
        p.setProperty("10011", "1");
        p.setProperty("102", "0");
        p.setProperty("104", "0");
        p.setProperty("106", "1");
        p.setProperty("125", "1");
        p.setProperty("148", "0");
        p.setProperty("158", "0");
        p.setProperty("162", "1");
        p.setProperty("164", "1");
        p.setProperty("169", "0");
        p.setProperty("executablePath", "checkForUpdate");
        return p;
    }
}
