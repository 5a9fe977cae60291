/*
 * Starts the application through the install4j Unix launcher: main sets two system properties,
 * then passes a fixed Properties table and the unchanged command-line arguments to
 * UnixLauncher.start.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class App4245870805Id12648 {
    private App4245870805Id12648(){}

    public static void main(String[] args) {
        // Both system properties are set before start is called, so they are already present when
        // it runs.
        System.setProperty("install4j.launcherId", "12648");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "e11a6ade", getProperties(), args);
    }

    /**
     * Builds a new table on each call; every numeric key maps to "0" or "1", and executablePath is
     * "autoupdater".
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
        properties.setProperty("executablePath", "autoupdater");
        return properties;
    }
}
