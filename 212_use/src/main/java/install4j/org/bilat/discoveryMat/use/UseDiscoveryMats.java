/*
 * Starts the application on Unix through the install4j runtime: main puts two system properties in
 * place, builds a table of launcher settings, and hands it to UnixLauncher.start together with the
 * class name, a mode string, an id string and the command-line arguments.
 */
package install4j.org.bilat.discoveryMat.use;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class UseDiscoveryMats {
    /**
     * The private constructor keeps the class from being instantiated, since it only holds the
     * static entry point.
     */
    private UseDiscoveryMats() { }

    public static void main(String[] args) {
        // Both system properties are set before UnixLauncher.start is called, so they are already
        // present for the whole call.
        System.setProperty("install4j.launcherId", "14525");
        System.setProperty("install4j.swt", "false");
        // The caller's args array is passed on as received.
        UnixLauncher.start("org.bilat.discoveryMat.use.UseDiscoveryMats", "launch", "2f727b41", getProperties(), args);
    }

    // Launcher settings handed to the install4j runtime, keyed by its numeric property ids.
    private static Properties getProperties() {
        // A new table is built on each call, so no state is shared between calls.
        Properties properties = new Properties();
        properties.setProperty("10005", "0");
        properties.setProperty("10011", "1");
        properties.setProperty("10109", "432");
        properties.setProperty("10110", "436");
        properties.setProperty("10111", "");
        properties.setProperty("10113", "8");
        properties.setProperty("10114", "51,51,0");
        properties.setProperty("10115", "500");
        properties.setProperty("10116", "775");
        properties.setProperty("10117", "10");
        properties.setProperty("10118", "2.3.0-SNAPSHOT");
        properties.setProperty("10120", "13");
        properties.setProperty("10121", "237,17,116");
        properties.setProperty("10122", "500");
        properties.setProperty("102", "0");
        properties.setProperty("104", "0");
        properties.setProperty("106", "1");
        properties.setProperty("108", "1");
        properties.setProperty("125", "0");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "1");
        properties.setProperty("163", "1");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        // This is the only key in the table that is not numeric.
        properties.setProperty("executablePath", "DiscoveryMat_2.3.0-SNAPSHOT");
        return properties;
    }
}
