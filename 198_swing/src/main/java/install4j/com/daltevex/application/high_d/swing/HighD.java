/*
 * Starts the application through the install4j Unix launcher: main sets two system properties,
 * then hands the target class name, a mode string, an identifier, a fixed property table and the
 * command-line arguments to UnixLauncher.start.
 */
package install4j.com.daltevex.application.high_d.swing;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class HighD {
    /**
     * Private so the class, which has only static members, cannot be instantiated.
     */
    private HighD() {
    }



    public static void main(String[] args) {
        // Both properties are set before UnixLauncher.start, so they are already in place when the
        // launcher runs.
        System.setProperty("install4j.launcherId", "28");
        System.setProperty("install4j.swt", "false");

        UnixLauncher.start("com.daltevex.application.high_d.swing.HighD", "launch", "7745b6da", getProperties(), args);
    }

    /**
     * Builds a new table on each call, with every value stored as a string.
     */
    private static Properties getProperties() {
        Properties properties = new Properties();
        properties.setProperty("10005", "1");
        properties.setProperty("10011", "1");
        properties.setProperty("102", "1");
        properties.setProperty("103", "error.log");
        properties.setProperty("104", "0");
        properties.setProperty("106", "1");
        properties.setProperty("125", "1");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "1");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        properties.setProperty("executablePath", "High-D");
        return properties;
    }
}
