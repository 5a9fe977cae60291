/*
 * Starts the application on Unix: main sets two system properties, then passes a runtime class
 * name, a fixed table of launcher settings and the command-line arguments unchanged to
 * UnixLauncher.start.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class App2863766032Id4449 {
    private App2863766032Id4449() {
    }

    public static void main(String[] args) {
        // These are set before UnixLauncher.start is called, so they are already present while it
        // runs.
        System.setProperty("install4j.launcherId", "4449");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "569fcb3a", getProperties(), args);
    }
    
    /**
     * Launcher settings handed to the install4j runtime, keyed by its numeric option ids.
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
        // Unlike the other entries, this key is a name rather than a number, and its value is a
        // relative path.
        properties.setProperty("executablePath", ".install4j/fork");
        return properties;
    }

}
