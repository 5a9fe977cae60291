/*
 * Entry point for a Unix launcher. It sets two JVM system properties, then hands control to
 * UnixLauncher.start, passing the installer application class name, a fixed property set and the
 * command-line arguments.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class App3979079481Id3337 {
    /**
     * Private constructor, so the class is never instantiated and only the static main is used.
     */
    private App3979079481Id3337() {
    }

    public static void main(String[] args) {
        // Both properties are set before UnixLauncher.start runs, so they are already present when
        // it starts.
        System.setProperty("install4j.launcherId", "3337");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "b19fb754", getProperties(), args);
    }

    /**
     * Builds a new Properties on each call. The numeric keys hold only "0" or "1", and
     * executablePath is a relative path under .install4j.
     */
    private static Properties getProperties() {
        Properties properties = new Properties();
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
        properties.setProperty("executablePath", ".install4j/Update EasyTax 2023 AG");
        return properties;
    }
}
