/*
 * Starts an application through the install4j Unix launcher: main sets two system properties, then
 * passes a launch class name, a mode, an identifier, the properties from getProperties and the
 * command-line arguments to UnixLauncher.start.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

/**
 * Launcher for Gaia Sky Updater
 */
public final class App2593785138Id792 {
    /**
     * Private so the class is never instantiated; it is used only through main.
     */
    private App2593785138Id792() {
    }

    public static void main(String[] args) {
        // Both properties are set before UnixLauncher.start, so they are already in place when it
        // runs.
        System.setProperty("install4j.launcherId", "792");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start(
                "com.install4j.runtime.installer.Application",
                "launch",
                "f8690f6f",
                getProperties(),
                args);
    }

    /**
     * Builds the launcher properties handed to the installer application.
     */
    private static Properties getProperties() {
        // A new Properties object is built on each call, so no state is shared between launches.
        Properties p = new Properties();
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
        // The only non-numeric key, holding a relative path.
        p.setProperty("executablePath", ".install4j/gaiaskyUpdater");
        return p;
    }
}
