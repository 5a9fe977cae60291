/*
 * Starts an install4j updater launch on Unix: main records two launcher system properties, then
 * passes the runtime application class, a "launch" mode, an identifier, a fixed set of settings
 * and the command-line arguments to UnixLauncher.start.
 */
package install4j;

public final class App1880980297Id237 {
    private App1880980297Id237() { // NO_UCD
    }

    public static void main(final String[] args) { // NO_UCD
        // Both properties are set before start is called, so they are already present once the
        // launcher runs.
        java.lang.System.setProperty("install4j.launcherId", "237");
        java.lang.System.setProperty("install4j.swt", "false");


        com.install4j.runtime.launcher.UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "551967bb", getProperties(), args);
    }

    /**
    * Launcher settings handed to the install4j runtime.
    */
    private static java.util.Properties getProperties() {
        // A new Properties object is built on each call, and every key and value is a string.
        java.util.Properties properties = new java.util.Properties();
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
        // The path is relative, with no leading slash.
        properties.setProperty("executablePath", "bin/updater");
        return properties;
    }
}
