/*
 * Entry point that sets two system properties, then hands UnixLauncher.start the installer class
 * name, the "launch" mode, a fixed settings table and the untouched command-line arguments.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class Installer3702007004 {
    private Installer3702007004() {}

    public static void main(String[] args) {
        // Both system properties are set before start is called, so they already exist when the
        // launcher runs.
        System.setProperty("install4j.launcherId", "143");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("com.install4j.runtime.installer.Installer", "launch", "0", getProperties(), args);
    }

    // Launcher settings handed to UnixLauncher.start, keyed by numeric ids.
    private static Properties getProperties() {
        // A fresh table is built on every call, holding only fixed string keys and values.
        Properties p = new Properties();
        p.setProperty("10005", "1");
        p.setProperty("10011", "1");
        p.setProperty("102", "1");
        p.setProperty("103", "error.log");
        p.setProperty("104", "0");
        p.setProperty("106", "1");
        p.setProperty("125", "1");
        p.setProperty("148", "0");
        p.setProperty("158", "0");
        p.setProperty("162", "1");
        p.setProperty("164", "1");
        p.setProperty("169", "0");
        return p;
    }
}
