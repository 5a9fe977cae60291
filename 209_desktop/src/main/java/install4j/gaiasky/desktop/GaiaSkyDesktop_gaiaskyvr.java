/*
 * Starts the desktop application through the install4j Unix launcher runtime: main sets two system
 * properties, then passes a target class name, a mode string, an identifier, the settings from
 * getProperties and the command-line arguments to UnixLauncher.start.
 */
package install4j.gaiasky.desktop;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class GaiaSkyDesktop_gaiaskyvr {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private GaiaSkyDesktop_gaiaskyvr() {
    }

    public static void main(String[] args) {
        // Set before the start call so they are already in place when the launcher runs.
        System.setProperty("install4j.launcherId", "683");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("gaiasky.desktop.GaiaSkyDesktop",
                "launch",
                "d1d7fa8d",
                getProperties(),
                args
        );
    }

    /**
     * Builds a new Properties object on each call, holding fixed string values, including the log
     * file names and the executable name.
     */
    private static Properties getProperties() {
        Properties properties = new Properties();
        properties.setProperty("10005", "1");
        properties.setProperty("10011", "1");
        properties.setProperty("102", "1");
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
        properties.setProperty("executablePath", "gaiaskyvr");
        return properties;
    }

}
