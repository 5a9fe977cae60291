/*
 * Starts the application class mediathek.Main through install4j's Unix launcher. main first sets
 * two system properties, then passes the class name, a mode string, an identifier, a launcher
 * property set and the untouched command-line arguments to UnixLauncher.start.
 */
package install4j.mediathek;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class Main_MediathekView {
    /**
     * The private constructor blocks instantiation, since only static members are used.
     */
    private Main_MediathekView() {
    }

    public static void main(String[] args) {
        // These are set before start is called, so they already exist when the launcher runs.
        System.setProperty("install4j.launcherId", "323");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("mediathek.Main", "launch", "9ad06d59", getProperties(), args);
    }

    // Launcher settings, keyed by install4j's numeric property ids
    private static Properties getProperties() {
        // A new Properties object is built on every call, and nothing else holds a reference to
        // it.
        Properties properties = new Properties();
        properties.setProperty("10005", "1");
        properties.setProperty("10011", "1");
        properties.setProperty("102", "1");
        properties.setProperty("103", "error.log");
        properties.setProperty("104", "0");
        properties.setProperty("105", "output.log");
        properties.setProperty("106", "1");
        properties.setProperty("125", "1");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "1");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        // This is the only key that is not numeric.
        properties.setProperty("executablePath", "MediathekView");
        return properties;
    }
}
