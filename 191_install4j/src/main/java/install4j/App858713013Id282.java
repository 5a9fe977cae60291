/*
 * Sets two system properties, then passes a fixed class name, the mode "launch", an identifier
 * string, a fixed property table and the command-line arguments to UnixLauncher.start.
 */
package install4j;

import com.install4j.runtime.launcher.UnixLauncher;

import java.util.Properties;

public final class App858713013Id282 {

    private App858713013Id282() {}

    public static void main(String[] args) {
        // Set before start so the launcher can already read them.
        System.setProperty("install4j.launcherId", "282");
        System.setProperty("install4j.swt", "false");
        UnixLauncher.start("com.install4j.runtime.installer.Application", "launch", "324f23a6", getProperties(), args);
    }

    private static Properties getProperties() {
        // Builds a new table on each call from fixed string pairs, with executablePath set to
        // updater.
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
        properties.setProperty("executablePath", "updater");
        return properties;
    }
}
