/*
 * Starts the program on Unix through the install4j runtime: main sets two system properties, then
 * passes a main class name, a launch mode, an identifier, the table from getProperties and the raw
 * arguments to UnixLauncher.start.
 */
package install4j.de.lohndirekt.lohnview;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class Start {
    /**
     * Private and empty, so the class is used only through its static main.
     */
    private Start() {
    }

    public static void main(String[] args) {
        // Both system properties are set before UnixLauncher.start, so they already exist when it
        // runs.
        System.setProperty("install4j.launcherId", "23");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("de.lohndirekt.lohnview.Start", "launch", "82846618", getProperties(), args);
    }

    /**
     * Builds a new table on each call, holding only fixed string values.
     */
    private static Properties getProperties() {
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
        properties.setProperty("executablePath", "lohnview");
        return properties;
    }
}
