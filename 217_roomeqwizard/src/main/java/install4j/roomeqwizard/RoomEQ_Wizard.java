/*
 * Starts the application through UnixLauncher, handing it a fixed main-class name, a mode string,
 * an id string, a table of launcher properties and the command-line arguments. Two system
 * properties are set first, then the property table is built and passed along in the same call.
 */
package install4j.roomeqwizard;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

final public class RoomEQ_Wizard {
    /**
     * The private constructor keeps the class from being instantiated, so only its static methods
     * are used.
     */
    private RoomEQ_Wizard() {
    }

    public static void main(String[] args) {
        // Both system properties are set before UnixLauncher.start is called, so anything reading
        // them during start-up already sees them.
        System.setProperty("install4j.launcherId", "26");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("roomeqwizard.RoomEQ_Wizard", "launch", "d9d2fef3", getProperties(), args);
    }

    /**
     * Builds a new Properties object on each call from fixed string keys and values; one value is
     * an empty string.
     */
    private static Properties getProperties() {
        Properties properties = new Properties();
        properties.setProperty("10005", "1");
        properties.setProperty("10011", "1");
        properties.setProperty("10109", "20");
        properties.setProperty("10110", "20");
        properties.setProperty("10111", "");
        properties.setProperty("10113", "8");
        properties.setProperty("10114", "0,0,0");
        properties.setProperty("10115", "500");
        properties.setProperty("10116", "20");
        properties.setProperty("10117", "40");
        properties.setProperty("10118", "version 5.20.13");
        properties.setProperty("10120", "8");
        properties.setProperty("10121", "0,0,0");
        properties.setProperty("10122", "500");
        properties.setProperty("102", "1");
        properties.setProperty("103", "~./install4joutput.log+");
        properties.setProperty("104", "1");
        properties.setProperty("105", "~./install4joutput.log+");
        properties.setProperty("106", "1");
        properties.setProperty("108", "1");
        properties.setProperty("125", "1");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "1");
        properties.setProperty("163", "0");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        // This is the only non-numeric key, and it gives the executable name.
        properties.setProperty("executablePath", "roomeqwizard");
        return properties;
    }
}
