/*
 * Starts the application through the launcher library: main sets two system properties, then
 * passes a class name, a mode string, an identifier, the table built by getProperties and the
 * command-line arguments to UnixLauncher.start.
 */
package install4j.ch.hwis.et.ag;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class ETApp {
    /**
     * Private constructor, so the class is only used through its static methods.
     */
    private ETApp() {
    }

    public static void main(String[] args) {
        // Both properties are set before start is called, so they are already present when the
        // launcher runs.
        System.setProperty("install4j.launcherId", "32");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("ch.hwis.et.ag.ETApp", "launch", "f1ee2987", getProperties(), args);
    }

    private static Properties getProperties() {
        // A new table is built on every call, with every key and value as a string.
        Properties properties = new Properties();
        properties.setProperty("10005", "0");
        properties.setProperty("10011", "1");
        properties.setProperty("10109", "100");
        properties.setProperty("10110", "433");
        properties.setProperty("10111", "Initialisiere Java...");
        properties.setProperty("10113", "10");
        properties.setProperty("10114", "0,0,0");
        properties.setProperty("10115", "500");
        properties.setProperty("10116", "100");
        properties.setProperty("10117", "110");
        properties.setProperty("10118", "Steuererklärung 2023 Version 1.2");
        properties.setProperty("10120", "15");
        properties.setProperty("10121", "0,0,0");
        properties.setProperty("10122", "500");
        properties.setProperty("102", "0");
        properties.setProperty("104", "0");
        properties.setProperty("106", "1");
        properties.setProperty("108", "1");
        properties.setProperty("125", "1");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "1");
        properties.setProperty("163", "1");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        // This is the only entry with a non-numeric key; it holds an executable name.
        properties.setProperty("executablePath", "EasyTax2023_AG");
        return properties;
    }
}
