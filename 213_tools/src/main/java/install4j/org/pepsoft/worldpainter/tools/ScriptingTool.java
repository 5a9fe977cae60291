/*
 * Starts the scripting tool class through the install4j Unix launcher, naming that class as a
 * string and passing it a fixed property set and the unchanged command-line arguments.
 */
package install4j.org.pepsoft.worldpainter.tools;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class ScriptingTool {
    private ScriptingTool() {
        // Prevent instantiation; this is a static utility class
    }

    /**
     * Main method that starts the scripting tool through the install4j Unix launcher.
     *
     */
    public static void main(String[] args) {
        // Both system properties are set before the start call, so they are in place once the
        // launcher runs.
        System.setProperty("install4j.launcherId", "554");
        System.setProperty("install4j.swt", "false");

        UnixLauncher.start("org.pepsoft.worldpainter.tools.ScriptingTool", "launch", "829cb152", getProperties(), args);
    }

    /**
     * Builds a fresh Properties object on each call from constant entries, so no state is shared
     * between calls.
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
        properties.setProperty("162", "0");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        properties.setProperty("executablePath", "wpscript");

        return properties;
    }
}
