/*
 * Starts a Java program through the install4j Unix launcher. main first sets three launcher system
 * properties, then passes a fixed target class name, a mode, a fixed token, a settings table from
 * getProperties and the unchanged command-line arguments to UnixLauncher.start.
 */
package install4j.com.ldapsoft;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class ADAdminAndReportingSplashWindowJava {
    /**
     * The private constructor blocks instantiation, so only the static main is used.
     */
    private ADAdminAndReportingSplashWindowJava() {
    }

    public static void main(String[] args) {
        // These are set before the start call so they are already visible to anything reading
        // system properties while the launcher runs.
        System.setProperty("install4j.launcherId", "23");
        System.setProperty("install4j.splashAutoHide", "true");
        System.setProperty("install4j.swt", "true");

        UnixLauncher.start("com.ldapsoft.ADAdminAndReportingSplashWindowJava", "launch", "9c7c041f", getProperties(), args);
    }

    // Launcher settings, keyed by install4j's numeric property ids.
    private static java.util.Properties getProperties() {
        // A new table is built on every call, so no settings state is shared between callers.
        java.util.Properties properties = new java.util.Properties();
        
        properties.setProperty("10005", "0");
        properties.setProperty("10011", "1");
        properties.setProperty("10109", "20");
        properties.setProperty("10110", "20");
        properties.setProperty("10111", "");
        properties.setProperty("10113", "8");
        properties.setProperty("10114", "0,0,0");
        properties.setProperty("10115", "500");
        properties.setProperty("10116", "20");
        properties.setProperty("10117", "40");
        properties.setProperty("10118", "version 7.10");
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

        // Unlike the numeric ids above, this entry uses a named key.
        properties.setProperty("executablePath", "AdAdminReportingTool");
        
        return properties;
    }
}
