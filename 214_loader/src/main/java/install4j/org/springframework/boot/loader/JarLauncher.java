/*
 * Starts a program through UnixLauncher: main sets two system properties, builds a fixed table of
 * string settings and hands it to UnixLauncher.start together with a class name, a method name, an
 * identifier string and the unchanged command-line arguments. The class keeps no state and cannot
 * be instantiated.
 */
package install4j.org.springframework.boot.loader;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class JarLauncher {

    /**
     * The private constructor keeps callers from creating instances, so only the static main is
     * used.
     */
    private JarLauncher() {
    }

    public static void main(String[] args) {

        // Both properties are set before start is called, so they are already in place when the
        // launcher runs.
        System.setProperty("install4j.launcherId", "61");
        System.setProperty("install4j.swt", "false");

        UnixLauncher.start("org.springframework.boot.loader.JarLauncher", "launch", "c1ed97c6", getProperties(), args);
    }


    /**
     * Returns a new Properties on each call, with every key and value stored as a literal string
     * exactly as written, including one key whose value is empty.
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
        properties.setProperty("10118", "version 2.0.1");
        properties.setProperty("10120", "8");
        properties.setProperty("10121", "0,0,0");
        properties.setProperty("10122", "500");
        properties.setProperty("102", "1");
        properties.setProperty("103", "error.log");
        properties.setProperty("104", "0");
        properties.setProperty("105", "output.log");
        properties.setProperty("106", "1");
        properties.setProperty("108", "1");
        properties.setProperty("125", "1");
        properties.setProperty("148", "0");
        properties.setProperty("158", "0");
        properties.setProperty("162", "1");
        properties.setProperty("163", "0");
        properties.setProperty("164", "1");
        properties.setProperty("169", "0");
        properties.setProperty("executablePath", "Sample Admin");
        return properties;
    }
}
