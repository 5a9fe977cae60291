/*
 * Starts the application through the install4j Unix launcher: main sets two install4j system
 * properties, then hands UnixLauncher.start the main class name, the string "launch", a fixed
 * identifier, the settings from getProperties and the unchanged command-line arguments.
 */
package install4j.gaiasky.desktop;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class GaiaSkyDesktop_gaiasky {
    /**
     * The private constructor blocks instances, since only static members are used.
     */
    private GaiaSkyDesktop_gaiasky() {
    }

    public static void main(String[] args) {
        // These are set before UnixLauncher.start runs, so they are already in place when it
        // starts.
        System.setProperty("install4j.launcherId", "22");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("gaiasky.desktop.GaiaSkyDesktop", "launch", "fe0a594d", getProperties(), args);
    }

    // Launcher settings handed to the install4j runtime, keyed by its numeric option ids
    private static Properties getProperties() {
        Properties properties = new Properties();
        properties.setProperty("10005", "0");
        properties.setProperty("10011", "1");
        properties.setProperty("102", "1");
        // The log file names error.log and output.log are paired with the ids just before them.
        properties.setProperty("103", "error.log");
        properties.setProperty("104", "1");
        properties.setProperty("105", "output.log");
        properties.setProperty("106", "1");
        properties.setProperty("125", "1");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "1");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        properties.setProperty("executablePath", "gaiasky");
        return properties;
    }
}
