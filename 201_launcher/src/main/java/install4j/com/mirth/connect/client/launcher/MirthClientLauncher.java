/*
 * Starts the client through the install4j Unix launcher: main sets two install4j system
 * properties, then passes the target class name, the "launch" method name, a fixed identifier, a
 * properties table and the command-line arguments to UnixLauncher.start.
 */
package install4j.com.mirth.connect.client.launcher;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class MirthClientLauncher {
    /**
     * Private so the class is never instantiated; it only provides the static entry point.
     */
    private MirthClientLauncher() {
    }

    public static void main(String[] args) {
        // Both properties are set before UnixLauncher.start is called, so they are in place when
        // it runs.
        System.setProperty("install4j.launcherId", "60");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("com.mirth.connect.client.launcher.MirthClientLauncher", "launch", "7b9c3515", getProperties(), args);
    }

    /**
     * Builds a new Properties object on each call, filled with fixed string keys and values.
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
        properties.setProperty("executablePath", "launcher");
        return properties;
    }
}
